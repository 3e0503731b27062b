/*
 * Connects the DetailAlbumActivity screen to Hilt dependency injection and ties its view-model
 * saved-state holder to the activity lifecycle. The constructor registers a context-available
 * listener that calls injectActivity, which takes the component from the lazily built component
 * manager and injects this instance at most once. onCreate then fetches the SavedStateHandleHolder
 * and supplies creation extras when the holder is invalid, and onDestroy clears it. The view-model
 * factory is wrapped so ViewModels are resolved through the same component.
 */
package tvcast.casttv.castchromecast.screencast.feature.detailalbum;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DetailAlbumActivityInjector;
import kotlin.jvm.functions.Function1;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_DetailAlbumActivity<VB extends ViewBinding> extends LsActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager(); volatile so a thread passing the unlocked null check
   * sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call so that a second context-available callback does not inject
   * fields again.
   */
  public boolean injected = false;

  public SavedStateHandleHolder viewModelHelper;

  /**
   * The listener is registered here, before onCreate, so injection happens once a context exists
   * and before subclass code in onCreate runs.
   */
  public Hilt_DetailAlbumActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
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
    // When the application does not implement GeneratedComponentManager, viewModelHelper stays
    // null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = componentManager().getSavedStateHandleHolder();
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each creating a manager.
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
      ((DetailAlbumActivityInjector) generatedComponent()).injectDetailAlbumActivity((DetailAlbumActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware ViewModels come from the activity component; other ViewModels fall back to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context-available callback has already fired
    // and performed injection.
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
