package tvcast.casttv.castchromecast.screencast.common;

import unnamed.a69;
import unnamed.ActivityComponent;
import unnamed.ActivityComponentBuilder;
import unnamed.ActivityComponentManager;
import unnamed.ActivityRetainedComponent;
import unnamed.ActivityRetainedComponentBuilder;
import unnamed.ActivityRetainedScoped;
import unnamed.ActivityScoped;
import unnamed.AppInjector;
import unnamed.ApplicationContextModule;
import unnamed.au7;
import unnamed.b1f;
import unnamed.bha;
import unnamed.Binds;
import unnamed.by8;
import unnamed.c10;
import unnamed.CastIPTVComponent;
import unnamed.Component;
import unnamed.ct7;
import unnamed.dab;
import unnamed.dec;
import unnamed.DefaultViewModelFactories;
import unnamed.DisableInstallInCheck;
import unnamed.du7;
import unnamed.ebb;
import unnamed.ese;
import unnamed.f4a;
import unnamed.FragmentComponent;
import unnamed.FragmentComponentBuilder;
import unnamed.FragmentComponentManager;
import unnamed.FragmentGetContextFix;
import unnamed.FragmentScoped;
import unnamed.ft7;
import unnamed.fu7;
import unnamed.fve;
import unnamed.GeneratedComponent;
import unnamed.gzb;
import unnamed.HiltViewModelFactory;
import unnamed.HiltWrapper_ActivityModule;
import unnamed.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import unnamed.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import unnamed.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import unnamed.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import unnamed.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import unnamed.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import unnamed.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import unnamed.HiltWrapper_SavedStateHandleModule;
import unnamed.i9b;
import unnamed.iec;
import unnamed.ij1;
import unnamed.jt7;
import unnamed.jwc;
import unnamed.jy;
import unnamed.KeyBoardComponent;
import unnamed.l4a;
import unnamed.LanguageComponent;
import unnamed.lgc;
import unnamed.lu7;
import unnamed.m6e;
import unnamed.Module;
import unnamed.mt7;
import unnamed.nyc;
import unnamed.o8b;
import unnamed.oab;
import unnamed.ot7;
import unnamed.pf;
import unnamed.qga;
import unnamed.r2f;
import unnamed.r7b;
import unnamed.rga;
import unnamed.rw5;
import unnamed.rxb;
import unnamed.s9b;
import unnamed.ServiceComponent;
import unnamed.ServiceComponentBuilder;
import unnamed.ServiceComponentManager;
import unnamed.ServiceScoped;
import unnamed.Singleton;
import unnamed.SingletonComponent;
import unnamed.spe;
import unnamed.Subcomponent;
import unnamed.sx5;
import unnamed.ub3;
import unnamed.ViewComponent;
import unnamed.ViewComponentBuilder;
import unnamed.ViewComponentManager;
import unnamed.ViewModelComponent;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelScoped;
import unnamed.ViewScoped;
import unnamed.ViewWithFragmentComponent;
import unnamed.ViewWithFragmentComponentBuilder;
import unnamed.vt7;
import unnamed.w8b;
import unnamed.wb3;
import unnamed.wi4;
import unnamed.ws7;
import unnamed.wv;
import unnamed.x16;
import unnamed.ya1;
import unnamed.yb3;
import unnamed.zfa;
import unnamed.zi1;
import unnamed.zx8;

/**
 * Dagger component hierarchy of the app and the modules that bind each subcomponent's builder.
 */
public final class Components {
   /**
    * Activity-retained component under AppComponent. Through FeatureModule and PreviewModule it is
    * the parent of FeatureComponent and PreviewComponent, so bindings scoped here are shared by
    * both.
    */
   @Subcomponent(
      modules = {FeatureModule.class, PreviewModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, fve.b.class}
   )
   @ActivityRetainedScoped
   public abstract static class ScanComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ActivityRetainedComponentBuilder {
      }
   }

   /**
    * View-with-fragment component, child of MainComponent through ScreenModule.
    */
   @Subcomponent
   @ViewScoped
   public abstract static class ScreenComponent implements ViewWithFragmentComponent, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ViewWithFragmentComponentBuilder {
      }
   }

   /**
    * View-model component, child of ScanComponent through PreviewModule, so view-model-scoped
    * bindings live one level below the retained scope.
    */
   @Subcomponent(
      modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, fve.a.class}
   )
   @ViewModelScoped
   public abstract static class PreviewComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ViewModelComponentBuilder {
      }
   }

   /**
    * Each builder module must be listed in the modules of the parent component. Moving one changes
    * which component becomes the child's parent.
    */
   @Module(
      subcomponents = FeatureComponent.class
   )
   @DisableInstallInCheck
   public interface FeatureModule {
      /**
       * Exposes the concrete builder under the generic builder type that the Hilt component
       * managers request through their entry points.
       */
      @Binds
      ActivityComponentBuilder createBuilder(FeatureComponent.Builder builder);
   }

   /**
    * Activity component, child of ScanComponent through FeatureModule. Every interface it
    * implements has its abstract methods generated here. Dropping one removes those methods from
    * the activity-scoped graph.
    */
   @Subcomponent(
      modules = {MainModule.class, SettingsModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class}
   )
   @ActivityScoped
   public abstract static class FeatureComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ya1, ub3, wb3, yb3, rw5, x16, rga, sx5, CastIPTVComponent, KeyBoardComponent, LanguageComponent, a69, wi4, zx8, by8, l4a, f4a, rxb, gzb, zfa, dec, nyc, m6e, ese, spe, b1f, ij1, r2f {
      @Subcomponent.Builder
      public interface Builder extends ActivityComponentBuilder {
      }
   }

   /**
    * View component, child of FeatureComponent through SettingsModule. Its extra interfaces get
    * generated methods in the same way.
    */
   @Subcomponent
   @ViewScoped
   public abstract static class SettingsComponent implements ws7, ct7, ft7, jt7, mt7, ot7, vt7, au7, fu7, lu7, du7, ViewComponent, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ViewComponentBuilder {
      }
   }

   /**
    * Fragment component, child of FeatureComponent through MainModule. It parents ScreenComponent
    * through ScreenModule.
    */
   @Subcomponent(
      modules = ScreenModule.class
   )
   @FragmentScoped
   public abstract static class MainComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, jy, zi1, w8b, r7b, o8b, i9b, s9b, dab, oab, ebb, iec, pf, c10, jwc, bha, qga, lgc {
      @Subcomponent.Builder
      public interface Builder extends FragmentComponentBuilder {
      }
   }

   @Module(
      subcomponents = MainComponent.class
   )
   @DisableInstallInCheck
   public interface MainModule {
      @Binds
      FragmentComponentBuilder createBuilder(MainComponent.Builder builder);
   }

   /**
    * Service component, child of AppComponent through ThemeModule.
    */
   @Subcomponent
   @ServiceScoped
   public abstract static class ThemeComponent implements ServiceComponent, GeneratedComponent {
      @Subcomponent.Builder
      public interface Builder extends ServiceComponentBuilder {
      }
   }

   @Module(
      subcomponents = ThemeComponent.class
   )
   @DisableInstallInCheck
   public interface ThemeModule {
      @Binds
      ServiceComponentBuilder createBuilder(ThemeComponent.Builder builder);
   }

   /**
    * Root singleton component. It installs the builder modules for the retained and service
    * subtrees.
    */
   @Singleton
   @Component(
      modules = {wv.class, ScanModule.class, ThemeModule.class, ApplicationContextModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class}
   )
   public abstract static class AppComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, AppInjector {
   }

   @Module(
      subcomponents = PreviewComponent.class
   )
   @DisableInstallInCheck
   public interface PreviewModule {
      @Binds
      ViewModelComponentBuilder createBuilder(PreviewComponent.Builder builder);
   }

   @Module(
      subcomponents = SettingsComponent.class
   )
   @DisableInstallInCheck
   public interface SettingsModule {
      @Binds
      ViewComponentBuilder createBuilder(SettingsComponent.Builder builder);
   }

   @Module(
      subcomponents = ScreenComponent.class
   )
   @DisableInstallInCheck
   public interface ScreenModule {
      @Binds
      ViewWithFragmentComponentBuilder createBuilder(ScreenComponent.Builder builder);
   }

   @Module(
      subcomponents = ScanComponent.class
   )
   @DisableInstallInCheck
   public interface ScanModule {
      @Binds
      ActivityRetainedComponentBuilder createBuilder(ScanComponent.Builder builder);
   }
}
