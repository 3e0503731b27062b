/*
 * Connects IAPActivity to Hilt dependency injection on top of LsActivity2 and keeps its view-model
 * saved-state holder tied to the lifecycle. The constructor registers a context-available listener
 * that calls injectActivity, which gets the component from the lazily built component manager and
 * injects this instance once, guarded by a flag. onCreate fetches the SavedStateHandleHolder and
 * supplies default creation extras when it is invalid, and onDestroy clears it. The ViewModel
 * factory is wrapped so ViewModels come from the same component.
 */
package tvcast.casttv.castchromecast.screencast.feature.iap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function1;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.IAPActivity_GeneratedInjector;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_IAPActivity<VB extends ViewBinding> extends LsActivity2<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on demand by componentManager(); volatile so a thread on the unlocked path never sees a
   * half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set ahead of the injector call so extra context-available callbacks cannot cause a second
   * injection.
   */
  public boolean injected = false;

  public SavedStateHandleHolder viewModelHelper;

  /**
   * Adding the listener in the constructor ensures injection is finished before subclass code in
   * onCreate executes.
   */
  public Hilt_IAPActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectActivity();
        }
      });
  }

  private void injectIfNeeded() {
    // Skipped when the application is not a GeneratedComponentManager, leaving viewModelHelper
    // null; onDestroy relies on that null check.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = componentManager().getSavedStateHandleHolder();
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check lets later calls skip the lock; the inner check stops two threads that both
    // saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((IAPActivity_GeneratedInjector) generatedComponent()).injectIAPActivity((IAPActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels known to Hilt are supplied by the activity component, with the superclass factory
    // as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate, by which time the context-available callback has performed
    // injection.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
