/*
 * Declares the app's Dagger component tree for Hilt. The @Singleton AppComponent root installs an
 * activity-retained ScanComponent and a service-level ThemeComponent. ScanComponent holds the
 * activity-level FeatureComponent and the view-model PreviewComponent. FeatureComponent holds the
 * fragment-level MainComponent and the view-level SettingsComponent, and MainComponent holds the
 * ScreenComponent for views inside fragments. Each child is attached by a small module that lists
 * it under subcomponents and binds its Builder to Hilt's general builder type, so Hilt's component
 * managers can ask a parent for a builder without knowing the concrete class. The injector
 * interfaces each component extends add the inject methods for the activities or fragments that
 * component serves.
 */
package tvcast.casttv.castchromecast.screencast.common;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import unnamed.AppInjector;
import unnamed.KeyBoardComponent;
import unnamed.ViewModel_HiltModules;
import unnamed.AppsFragment_GeneratedInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.Binds;
import dagger.Component;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.Module;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.scopes.ServiceScoped;
import javax.inject.Singleton;
import dagger.hilt.components.SingletonComponent;
import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import unnamed.AppModule;
import unnamed.CastIPTVComponent;
import unnamed.DetailPlaylistActivityInjector;
import unnamed.ImageOnlineActivityInjector;
import unnamed.PreviewMediaOnlineActivityInjector;
import unnamed.WebActivity_GeneratedInjector;
import unnamed.CastWebActivity_GeneratedInjector;
import unnamed.SheetDataCanCast_GeneratedInjector;
import unnamed.CameraActivityInjector;
import unnamed.DetailAlbumActivityInjector;
import unnamed.DetailArtistsActivityInjector;
import unnamed.MusicActivityInjector;
import unnamed.MusicCastActivity_GeneratedInjector;
import unnamed.PhotosActivity_GeneratedInjector;
import unnamed.PhotoCastActivity_GeneratedInjector;
import unnamed.ScreenMirrorActivity_GeneratedInjector;
import unnamed.VideosActivityInjector;
import unnamed.VideoCastActivityInjector;
import unnamed.CastFragmentInjector;
import unnamed.SongsFragmentInjector;
import unnamed.AlbumsFragmentInjector;
import unnamed.ArtistsFragmentInjector;
import unnamed.FolderVideosFragmentInjector;
import unnamed.NewMainActivity_GeneratedInjector;
import unnamed.SettingsActivity_GeneratedInjector;
import unnamed.LanguageComponent;
import unnamed.TutorialActivity_GeneratedInjector;
import unnamed.SplashActivity_GeneratedInjector;
import unnamed.IAPActivity_GeneratedInjector;
import unnamed.SettingFragmentInjector;
import unnamed.FaqActivity_GeneratedInjector;

/**
 * Dagger component hierarchy of the app and the modules that bind each subcomponent's builder.
 */
public final class Components {
   /**
    * Activity-retained component, created through ScanModule in AppComponent, so it survives
    * configuration changes. Its ActivityComponentBuilderEntryPoint lets the activity component
    * manager fetch the FeatureComponent builder that FeatureModule binds. Its scoped bindings are
    * shared by the FeatureComponent and PreviewComponent built beneath it.
    */
   @Subcomponent(
      modules = {FeatureModule.class, PreviewModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, ViewModel_HiltModules.b.class}
   )
   @ActivityRetainedScoped
   public abstract static class ScanComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
      // Dagger implements this builder; ScanModule exposes it as ActivityRetainedComponentBuilder.
      @Subcomponent.Builder
      public interface Builder extends ActivityRetainedComponentBuilder {
      }
   }

   /**
    * Component for views attached to a fragment, with no modules of its own, so it sees only what
    * MainComponent and its parents provide; ScreenModule installs it under MainComponent.
    */
   @Subcomponent
   @ViewScoped
   public abstract static class ScreenComponent implements ViewWithFragmentComponent, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ViewWithFragmentComponentBuilder {
      }
   }

   /**
    * View-model component created under ScanComponent through PreviewModule. The
    * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read the view-model bindings from each
    * instance built for a view model.
    */
   @Subcomponent(
      modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, ViewModel_HiltModules.a.class}
   )
   @ViewModelScoped
   public abstract static class PreviewComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ViewModelComponentBuilder {
      }
   }

   @Module(
      subcomponents = FeatureComponent.class
   )
   @DisableInstallInCheck
   public interface FeatureModule {
      @Binds
      ActivityComponentBuilder createBuilder(FeatureComponent.Builder builder);
   }

   /**
    * Activity-level component. It adds the inject method for each activity interface listed, and
    * its entry points let the fragment and view component managers reach the MainComponent and
    * SettingsComponent builders that MainModule and SettingsModule bind. An activity that needs
    * injection must have its injector interface listed here, or no inject method exists for it.
    */
   @Subcomponent(
      modules = {MainModule.class, SettingsModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class}
   )
   @ActivityScoped
   public abstract static class FeatureComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, KeyBoardComponent,
         // iptv
         unnamed.ActivityComponent, DetailPlaylistActivityInjector, CastIPTVComponent, ImageOnlineActivityInjector, PreviewMediaOnlineActivityInjector, WebActivity_GeneratedInjector, CastWebActivity_GeneratedInjector,
         // media
         CameraActivityInjector, DetailAlbumActivityInjector, DetailArtistsActivityInjector, MusicActivityInjector, MusicCastActivity_GeneratedInjector, PhotosActivity_GeneratedInjector, PhotoCastActivity_GeneratedInjector, ScreenMirrorActivity_GeneratedInjector, VideosActivityInjector, VideoCastActivityInjector, IAPActivity_GeneratedInjector, LanguageComponent, NewMainActivity_GeneratedInjector, FaqActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, SplashActivity_GeneratedInjector, TutorialActivity_GeneratedInjector,
         // remote
         unnamed.SearchDeviceComponent, unnamed.PressControlRemoteComponent {
      @Subcomponent.Builder
      public interface Builder extends ActivityComponentBuilder {
      }
   }

   /**
    * Component for views attached straight to an activity rather than a fragment; SettingsModule
    * installs it under FeatureComponent.
    */
   @Subcomponent
   @ViewScoped
   public abstract static class SettingsComponent implements ViewComponent, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ViewComponentBuilder {
      }
   }

   /**
    * Fragment-level component built under FeatureComponent. The injector interfaces give it inject
    * methods for each listed fragment, and the view-with-fragment entry point hands out the
    * ScreenComponent builder bound by ScreenModule.
    */
   @Subcomponent(
      modules = ScreenModule.class
   )
   @FragmentScoped
   public abstract static class MainComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AppsFragment_GeneratedInjector, SheetDataCanCast_GeneratedInjector,
         // media
         CastFragmentInjector, SongsFragmentInjector, AlbumsFragmentInjector, ArtistsFragmentInjector, FolderVideosFragmentInjector, SettingFragmentInjector,
         // remote
         unnamed.RemotePanelInjector {
      @Subcomponent.Builder
      public interface Builder extends FragmentComponentBuilder {
      }
   }

   /**
    * Installed in FeatureComponent; the binding lets the fragment component manager request
    * FragmentComponentBuilder and get MainComponent.Builder.
    */
   @Module(
      subcomponents = MainComponent.class
   )
   @DisableInstallInCheck
   public interface MainModule {
      @Binds
      FragmentComponentBuilder createBuilder(MainComponent.Builder builder);
   }

   /**
    * Service-level component attached directly under AppComponent, so services do not go through
    * the activity-retained branch.
    */
   @Subcomponent
   @ServiceScoped
   public abstract static class ThemeComponent implements ServiceComponent, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ServiceComponentBuilder {
      }
   }

   /**
    * Installed in AppComponent so the service component manager can resolve
    * ServiceComponentBuilder to ThemeComponent.Builder.
    */
   @Module(
      subcomponents = ThemeComponent.class
   )
   @DisableInstallInCheck
   public interface ThemeModule {
      @Binds
      ServiceComponentBuilder createBuilder(ThemeComponent.Builder builder);
   }

   @Singleton
   @Component(
      modules = {AppModule.class, ScanModule.class, ThemeModule.class, ApplicationContextModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class}
   )
   public abstract static class AppComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, AppInjector {
   }

   /**
    * Installed in ScanComponent, so view-model components are children of the activity-retained
    * component and can use its scoped bindings.
    */
   @Module(
      subcomponents = PreviewComponent.class
   )
   @DisableInstallInCheck
   public interface PreviewModule {
      @Binds
      ViewModelComponentBuilder createBuilder(PreviewComponent.Builder builder);
   }

   /**
    * Installed in FeatureComponent; binds the view builder type to SettingsComponent.Builder.
    */
   @Module(
      subcomponents = SettingsComponent.class
   )
   @DisableInstallInCheck
   public interface SettingsModule {
      @Binds
      ViewComponentBuilder createBuilder(SettingsComponent.Builder builder);
   }

   /**
    * Installed in MainComponent; binds the view-with-fragment builder type to
    * ScreenComponent.Builder.
    */
   @Module(
      subcomponents = ScreenComponent.class
   )
   @DisableInstallInCheck
   public interface ScreenModule {
      @Binds
      ViewWithFragmentComponentBuilder createBuilder(ScreenComponent.Builder builder);
   }

   /**
    * Installed in AppComponent; binds ActivityRetainedComponentBuilder to ScanComponent.Builder,
    * the first step from the root toward every activity.
    */
   @Module(
      subcomponents = ScanComponent.class
   )
   @DisableInstallInCheck
   public interface ScanModule {
      @Binds
      ActivityRetainedComponentBuilder createBuilder(ScanComponent.Builder builder);
   }
}
