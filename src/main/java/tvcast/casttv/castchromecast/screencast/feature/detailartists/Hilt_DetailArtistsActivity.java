/*
 * Connects DetailArtistsActivity to Hilt dependency injection and manages its view-model
 * saved-state holder across the activity lifecycle. The constructor adds a context-available
 * listener whose callback runs injectActivity; that method gets the component from the lazily
 * created component manager and injects this activity only once, guarded by a flag. In onCreate
 * the SavedStateHandleHolder is fetched and, if invalid, given the default creation extras, and
 * onDestroy clears it. The ViewModel factory is wrapped so ViewModels resolve through the same
 * component.
 */
package tvcast.casttv.castchromecast.screencast.feature.detailartists;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DetailArtistsActivityInjector;
import kotlin.jvm.functions.Function1;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_DetailArtistsActivity<VB extends ViewBinding> extends LsActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Filled on first use by componentManager(); volatile so the lock-free null check cannot observe
   * a partly constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Marked true before injection so that repeated context-available callbacks leave already
   * injected fields alone.
   */
  public boolean injected = false;

  public SavedStateHandleHolder viewModelHelper;

  /**
   * Registering the listener before onCreate means injection is done before any subclass logic in
   * onCreate.
   */
  public Hilt_DetailArtistsActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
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
    // If the application lacks GeneratedComponentManager the holder is never fetched, so
    // viewModelHelper remains null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = componentManager().getSavedStateHandleHolder();
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First check skips locking once the manager exists; the check inside the lock keeps two
    // racing threads from creating two managers.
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
      ((DetailArtistsActivityInjector) generatedComponent()).injectDetailArtistsActivity((DetailArtistsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels known to Hilt are created from the activity component, while the rest use the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, when the context-available callback has already run the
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
