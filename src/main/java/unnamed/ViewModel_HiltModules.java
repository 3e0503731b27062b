package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Hilt modules of feature.main.ViewModel (the Apps tab's view model): a binds the class in
 * the view-model map of the view-model component, b marks it as a Hilt view model for the
 * activity-retained component, so Hilt's factory builds it.
 */
public final class ViewModel_HiltModules {
   private ViewModel_HiltModules() {
   }

   /** Binds the view model into the @HiltViewModelMap of the view-model component. */
   @Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class a {
      private a() {
      }

      @Binds
      @IntoMap
      @LazyClassKey(tvcast.casttv.castchromecast.screencast.feature.main.ViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(tvcast.casttv.castchromecast.screencast.feature.main.ViewModel vm);
   }

   /** Puts the view model's class among the keys Hilt's view-model factory accepts. */
   @Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class b {
      private b() {
      }

      @Provides
      @IntoMap
      @LazyClassKey(tvcast.casttv.castchromecast.screencast.feature.main.ViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
         return true;
      }
   }
}
