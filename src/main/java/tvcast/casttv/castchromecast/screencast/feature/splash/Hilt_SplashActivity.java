/*
 * Creates the activity's component lazily through componentManager() and injects members once,
 * from the context-available listener registered in the constructor. After super.onCreate it
 * fetches the SavedStateHandleHolder and gives it the default creation extras when the holder is
 * invalid; onDestroy clears that holder. The view model factory wraps the superclass factory with
 * Hilt's.
 */
package tvcast.casttv.castchromecast.screencast.feature.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function1;
import tvcast.casttv.castchromecast.screencast.common.base.LsActivity2;
import unnamed.SplashActivity_GeneratedInjector;

/**
 * Base for SplashActivity, built on LsActivity2, that injects its members once the context is available
 * and supplies view model factories.
 */
public abstract class Hilt_SplashActivity<VB extends ViewBinding> extends LsActivity2<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a non-null read always shows a completely constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so a second context callback does not inject again.
   */
  public boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManager; onDestroy checks for that.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_SplashActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Registered in the constructor so the injected fields are set before LsActivity2.onCreate
    // reads the preferences.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, so a holder that already has extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the outer test skips the lock once the manager exists, and the inner one
    // stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory for the manager; componentManager() calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate comes first, and it dispatches context availability, so members are already
    // injected when the holder is set up.
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
