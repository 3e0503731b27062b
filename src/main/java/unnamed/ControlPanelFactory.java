/*
 * Builds a new RemoteChromecastFragment on each invoke; RemoteFragment hands INSTANCE to a Kotlin
 * lazy holder, so this runs only the first time that panel is requested.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class ControlPanelFactory extends Lambda<RemoteChromecastFragment> implements Function0<RemoteChromecastFragment> {
   public static final ControlPanelFactory INSTANCE;

   public ControlPanelFactory(){
      super(0);
   }

   @Override
   @NotNull
   public final RemoteChromecastFragment invoke() {
      return new RemoteChromecastFragment();
   }

   static {
      // One stateless instance is created when the class loads and shared by every caller.
      ControlPanelFactory instance = new ControlPanelFactory();
      INSTANCE = instance;
   }
}
