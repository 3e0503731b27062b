/*
 * Gives VideoCastActivity its Hilt wiring: a listener added in the constructor injects the
 * activity's fields on its first context, building the activity component on demand. After
 * super.onCreate the component's saved-state holder receives the default view model creation
 * extras, view models are made through Hilt's factory, and onDestroy clears the holder. Injection
 * and the extras step share the one component manager, and whichever runs first creates it.
 */
package tvcast.casttv.castchromecast.screencast.feature.videos.cast;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.annotation.Nullable;
import androidx.annotation.CallSuper;
import unnamed.VideoCastActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.functions.Function1;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

/**
 * Base for VideoCastActivity that builds its dependency component and injects members once a context
 * exists.
 */
public abstract class Hilt_VideoCastActivity<VB extends ViewBinding> extends LsActivity<VB> implements GeneratedComponentManagerHolder {
   public final Object componentManagerLock = new Object();

   /**
    * Volatile so the unlocked read in componentManager never sees a half-built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;
   /**
    * Null when the application is not a generated component holder, which onDestroy checks for.
    */
   public SavedStateHandleHolder viewModelComponent;

   public Hilt_VideoCastActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
      super(bindingInflater);
      setupContextListener();
   }

   /**
    * Registered from the constructor, before any context exists, so injection cannot be missed.
    */
   public final void setupContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            injectOnce();
         }
      });
   }


   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         // A caller that loses the race finds the manager already set after the lock and reuses
         // it.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }


   /**
    * Needs the default creation extras, so onCreate calls it only after super.onCreate.
    */
   public final void injectViewModelExtras() {
      if (getApplication() instanceof GeneratedComponentManager) {
         this.viewModelComponent = componentManager().getSavedStateHandleHolder();
         // An invalid holder is given the activity's default extras; one that is valid is left
         // unchanged.
         if (this.viewModelComponent.isInvalid()) {
            this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }


   // Members are injected only once, on the first available context.
   public void injectOnce() {
      // The flag is set first, so a repeated context callback skips injection.
      if (!this.injected) {
         this.injected = true;
         ((VideoCastActivityInjector) generatedComponent()).injectVideoCastActivity((VideoCastActivity)
                 UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt view models are built with injected dependencies, and other classes fall back to the
      // wrapped default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      injectViewModelExtras();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Clears the holder this activity set up, releasing its extras.
      if (this.viewModelComponent != null) {
         this.viewModelComponent.clear();
      }
   }
}
