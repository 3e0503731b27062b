/*
 * Gives SearchDeviceActivity its dependency injection and view-model support on top of LsActivity.
 * The constructor registers a context-available listener, and that listener runs injectActivity.
 * injectActivity gets the component from the lazily created ActivityComponentManager and injects
 * the activity once. After super.onCreate, the manager's SavedStateHandleHolder is stored in
 * retainedHolder and given creation extras if it is invalid, and onDestroy clears it.
 * componentManager, injected and retainedHolder are the state shared by these steps.
 */
package tvcast.casttv.castchromecast.screencast.feature.search_device;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import unnamed.SearchDeviceComponent;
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

public abstract class Hilt_SearchDeviceActivity<VB extends ViewBinding> extends LsActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first componentManager() call. It is volatile so that threads skipping
   * the lock still see the value written inside it.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before inject runs, so any later call to injectActivity returns without injecting
   * a second time.
   */
  public boolean injected = false;

  public Hilt_SearchDeviceActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    // Registering here, in the constructor, means injection is tied to the moment the activity's
    // context becomes available rather than to an explicit call.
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
   * Does nothing unless the Application is a GeneratedComponentManager, and in that case
   * retainedHolder stays null.
   */
  private void initViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given this activity's default view-model creation extras; a
      // valid holder is left as it is.
      if (retainedHolder.isInvalid()) {
        retainedHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field means at most one ActivityComponentManager is created, even with
    // concurrent callers.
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

  /**
   * The cast to SearchDeviceActivity is checked at runtime, so a subclass other than
   * SearchDeviceActivity fails with ClassCastException. The same happens if the component is not a
   * SearchDeviceComponent.
   */
  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((SearchDeviceComponent) generatedComponent())
          .inject(((SearchDeviceActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to DefaultViewModelFactories, and the activity uses the
    // returned factory in its place.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Assigned only in onCreate through initViewModelComponent, and read again in onDestroy.
   */
  public SavedStateHandleHolder retainedHolder;

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The superclass onCreate runs before the holder is fetched.
    super.onCreate(savedInstanceState);
    this.initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers an Application that is not a GeneratedComponentManager, where no
    // holder was ever stored.
    if (retainedHolder != null) {
      retainedHolder.clear();
    }
  }
}
