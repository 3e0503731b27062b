/*
 * Builds a new RemoteSamsungFragment on each invoke; RemoteFragment wraps INSTANCE in a lazy
 * holder, so the panel is built once, on first request.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class MediaPanelFactory extends Lambda<RemoteSamsungFragment> implements Function0<RemoteSamsungFragment> {
   public static final MediaPanelFactory INSTANCE;

   public MediaPanelFactory(){
      super(0);
   }

   @Override
   @NotNull
   public final RemoteSamsungFragment invoke() {
      return new RemoteSamsungFragment();
   }

   static {
      // A single stateless instance is created at class load and shared.
      MediaPanelFactory instance = new MediaPanelFactory();
      INSTANCE = instance;
   }
}
