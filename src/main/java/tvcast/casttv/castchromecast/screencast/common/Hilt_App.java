/*
 * Base Application that creates the root AppComponent on demand through an
 * ApplicationComponentManager and injects the App subclass into it once, at the start of onCreate.
 * Other parts of Hilt reach the same component through generatedComponent.
 */
package tvcast.casttv.castchromecast.screencast.common;

import android.app.Application;

import unnamed.AppInjector;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
   public boolean injected = false;
   /**
    * The supplier builds the root component and passes this Application to
    * ApplicationContextModule so the component can provide it as the application context.
    */
   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
         @Override
         public Object get() {
            return DaggerComponents_AppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_App.this)).build();
         }
      }
   );

   @Override
   public final ApplicationComponentManager componentManager() {
      return this.componentManager;
   }

   public void inject() {
      // The flag turns repeated calls into no-ops, so fields are injected at most once per
      // process. The cast assumes the concrete class is App.
      if (!this.injected) {
         this.injected = true;
         ((AppInjector)this.generatedComponent()).injectApp((App)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   @CallSuper
   public void onCreate() {
      // Injecting before super.onCreate means the injected fields are already set when a
      // subclass's onCreate continues after calling super.
      this.inject();
      super.onCreate();
   }
}
