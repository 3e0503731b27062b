/*
 * Returns the app-level session object from App.AppHolder on each invoke; RemoteFragment's
 * sessionHolder calls it once, on the first getSession, and keeps the result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

import tvcast.casttv.castchromecast.screencast.common.App;

public final class ServiceProvider extends Lambda<CastSessionViewModel> implements Function0<CastSessionViewModel> {
   public static final ServiceProvider INSTANCE;

   public ServiceProvider(){
      super(0);
   }

   @Override
   @NotNull
   public final CastSessionViewModel invoke() {
      return App.AppHolder.getApp().getConfigApp();
   }

   static {
      ServiceProvider instance = new ServiceProvider();
      INSTANCE = instance;
   }
}
