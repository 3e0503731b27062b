/*
 * Injects SettingsActivity's dependencies and sets up its view-model state on top of LsActivity.
 * The constructor registers a listener that calls injectActivity once the context is available.
 * That call casts the component from a lazily created ActivityComponentManager to
 * SettingsActivity_GeneratedInjector and injects this activity once. onCreate, after the
 * superclass, stores the manager's SavedStateHandleHolder and gives it creation extras when it is
 * invalid, and onDestroy clears it again.
 */
package tvcast.casttv.castchromecast.screencast.feature.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import unnamed.SettingsActivity_GeneratedInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.annotation.Nullable;

public abstract class Hilt_SettingsActivity<VB extends ViewBinding> extends LsActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Created on the first componentManager() call; volatile so that unlocked readers see the
   * instance once it is assigned.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before inject, so only the first injectActivity call injects.
   */
  public boolean injected = false;

  public Hilt_SettingsActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    // Ties injection to the context-available event instead of to an explicit call.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * When the Application is not a GeneratedComponentManager, this leaves retainedHolder null.
   */
  private void initViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder; a valid holder is reused unchanged.
      if (retainedHolder.isInvalid()) {
        retainedHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field with double-checked locking creates exactly one ActivityComponentManager, even when called from
    // several threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns a new component manager for this activity. */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      // A component that is not a SettingsActivity_GeneratedInjector, or an instance that is not a
      // SettingsActivity, makes the cast throw ClassCastException.
      injected = true;
      ((SettingsActivity_GeneratedInjector) generatedComponent()).inject((SettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Calling this also creates the component manager if it does not exist yet.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to DefaultViewModelFactories, and the activity uses the
    // factory it returns.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Set in onCreate and cleared in onDestroy; null when no holder was obtained.
   */
  public SavedStateHandleHolder retainedHolder;

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The superclass onCreate must run before the holder is set up.
    super.onCreate(savedInstanceState);
    this.initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check skips clearing when onCreate never stored a holder.
    if (retainedHolder != null) {
      retainedHolder.clear();
    }
  }
}
