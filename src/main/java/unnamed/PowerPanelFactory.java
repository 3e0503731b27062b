/*
 * Builds a new PowerPanel on each invoke; RemoteFragment wraps INSTANCE in a lazy holder, so the
 * panel is built once, on first request.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class PowerPanelFactory extends Lambda<PowerPanel> implements Function0<PowerPanel> {
   public static final PowerPanelFactory INSTANCE;

   public PowerPanelFactory(){
      super(0);
   }

   @Override
   @NotNull
   public final PowerPanel invoke() {
      return new PowerPanel();
   }

   static {
      // A single stateless instance is created at class load and shared.
      PowerPanelFactory instance = new PowerPanelFactory();
      INSTANCE = instance;
   }
}
