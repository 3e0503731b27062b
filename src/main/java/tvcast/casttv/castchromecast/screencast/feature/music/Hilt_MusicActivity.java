/*
 * Dagger Hilt base activity for the music screen. The constructor hooks a context-available
 * listener that calls inject(). inject() uses a flag so it runs once per instance, and it hands
 * this activity to MusicActivityInjector, obtained from a lazily built component manager. onCreate
 * fetches a saved-state holder from that manager when the application holds a generated component,
 * and onDestroy clears it. ViewModel factory lookups are wrapped by DefaultViewModelFactories over
 * the superclass factory.
 */
package tvcast.casttv.castchromecast.screencast.feature.music;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.annotation.CallSuper;
import kotlin.jvm.functions.Function1;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.MusicActivityInjector;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MusicActivity<VB extends ViewBinding> extends LsActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Written only inside componentManager() under the lock. Being volatile lets the first unlocked
   * null check see a completely constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stops a repeated context-available callback from injecting a second time.
   */
  public boolean injected = false;

  public Hilt_MusicActivity(
      Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Injection is tied to context availability, which comes before onCreate's body continues, so
    // injected fields are ready for subclass setup code.
    registerOnContextAvailable();
  }

  private void registerOnContextAvailable() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips locking once the manager exists. The second check, made under the
    // lock, prevents a duplicate manager when two threads race past the first.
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
      // The flag flips before injecting, so an injection failure is not retried by later calls.
      injected = true;
      ((MusicActivityInjector) generatedComponent()).injectMusicActivity((MusicActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory remains the fallback inside the returned activity factory.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  private void injectIfNeeded() {
    // When the application is not a GeneratedComponentManager, no holder is fetched and the field
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // If the holder reports itself invalid, it receives the activity's default ViewModel
      // creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when injectIfNeeded skipped the holder setup, so clear() is called only for a holder
    // that was obtained.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
