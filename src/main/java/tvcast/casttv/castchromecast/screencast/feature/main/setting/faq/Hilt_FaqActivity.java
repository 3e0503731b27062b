package tvcast.casttv.castchromecast.screencast.feature.main.setting.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import unnamed.ActivityComponentManager;
import unnamed.CallSuper;
import unnamed.FaqActivityInjector;
import unnamed.Function1;
import unnamed.GeneratedComponentApplication;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactories;
import unnamed.Nullable2;
import unnamed.OnContextAvailableListener;
import unnamed.SavedStateHandleHolder;
import unnamed.UnsafeCasts;
import unnamed.ViewBinding;

/**
 * Base for FaqActivity that installs dependency injection. VB is the view binding type, built by
 * the inflater that is handed to LsActivity.
 */
public abstract class Hilt_FaqActivity<VB extends ViewBinding> extends LsActivity<VB>
    implements GeneratedComponentHolder {
  /**
   * Volatile, so readers outside the lock see a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() idempotent across repeated listener calls.
   */
  public boolean injected = false;

  public Hilt_FaqActivity(
      Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Registered in the constructor, ahead of the context-available dispatch inside
    // ComponentActivity.onCreate.
    registerOnContextAvailable();
  }

  private void registerOnContextAvailable() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only on first use.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created at most once per activity instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager. Subclasses can override for custom component manager creation.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's dependencies once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FaqActivityInjector) generatedComponent()).injectFaqActivity((FaqActivity) UnsafeCasts.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().c();
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along, not replaced.
    return HiltViewModelFactories.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  private void injectIfNeeded() {
    // Other application types skip this and leave savedStateHandleHolder null.
    if (getApplication() instanceof GeneratedComponentApplication) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.c()) {
        savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null whenever injectIfNeeded did not assign the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
