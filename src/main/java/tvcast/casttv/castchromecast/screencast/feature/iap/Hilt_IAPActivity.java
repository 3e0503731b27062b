package tvcast.casttv.castchromecast.screencast.feature.iap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity2;

import unnamed.ActivityComponentManager;
import unnamed.CallSuper;
import unnamed.ContextUnwrapper;
import unnamed.Function1;
import unnamed.GeneratedComponentApplication;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactories;
import unnamed.IAPActivityInjector;
import unnamed.Nullable;
import unnamed.OnContextAvailableListener;
import unnamed.SavedStateHandleHolder;
import unnamed.ViewBinding;

/**
 * Base for IAPActivity, built on LsActivity2, that injects its members and supplies view model
 * factories.
 */
public abstract class Hilt_IAPActivity<VB extends ViewBinding> extends LsActivity2<VB> implements GeneratedComponentHolder {
  /**
   * Volatile so a non-null read always shows a completely constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder viewModelHelper;

  public Hilt_IAPActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Registered in the constructor so injected members are ready before subclass onCreate code
    // uses them.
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
    // In any other application the holder stays null, which onDestroy guards against.
    if (getApplication() instanceof GeneratedComponentApplication) {
      viewModelHelper = getComponentManager().getSavedStateHandleHolder();
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock keeps creation to a single manager.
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
      // Set first so repeated calls never inject twice. The cast requires this to be an
      // IAPActivity.
      injected = true;
      ((IAPActivityInjector) generatedComponent()).injectIAPActivity((IAPActivity) ContextUnwrapper.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
