/*
 * Builds a new RemoteFireTvFragment on each invoke; RemoteFragment wraps INSTANCE in its
 * remoteHolder lazy, so the panel is built once, when mode 3 first shows it or handleAction first
 * uses it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import tvcast.casttv.castchromecast.screencast.feature.main.remote.fire_tv.RemoteFireTvFragment;

public final class RemoteKeypadFactory extends Lambda<RemoteFireTvFragment> implements Function0<RemoteFireTvFragment> {
   public static final RemoteKeypadFactory INSTANCE;

   public RemoteKeypadFactory(){
      super(0);
   }

   @Override
   @NotNull
   public final RemoteFireTvFragment invoke() {
      return new RemoteFireTvFragment();
   }

   static {
      // A single stateless instance is created at class load and shared.
      RemoteKeypadFactory instance = new RemoteKeypadFactory();
      INSTANCE = instance;
   }
}
