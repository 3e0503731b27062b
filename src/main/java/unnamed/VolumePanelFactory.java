/*
 * Builds a new RemoteVizioFragment on each invoke; RemoteFragment wraps INSTANCE in a lazy holder,
 * so the panel is built once, on first request.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class VolumePanelFactory extends Lambda<RemoteVizioFragment> implements Function0<RemoteVizioFragment> {
   public static final VolumePanelFactory INSTANCE;

   public VolumePanelFactory(){
      super(0);
   }

   @Override
   @NotNull
   public final RemoteVizioFragment invoke() {
      return new RemoteVizioFragment();
   }

   static {
      // A single stateless instance is created at class load and shared.
      VolumePanelFactory instance = new VolumePanelFactory();
      INSTANCE = instance;
   }
}
