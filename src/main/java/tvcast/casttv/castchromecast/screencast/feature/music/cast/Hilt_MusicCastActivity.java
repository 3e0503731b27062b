/*
 * Wires Hilt dependency injection into the LsActivity lifecycle for the music-cast screen. The
 * constructor registers a context-available listener that calls inject(). inject() lazily builds
 * the activity component through componentManager() and hands the concrete subclass to its
 * injector. onCreate then takes the component's SavedStateHandleHolder, and onDestroy clears it,
 * so the holder is live only between those two callbacks.
 */
package tvcast.casttv.castchromecast.screencast.feature.music.cast;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.MusicCastActivity_GeneratedInjector;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;

// Injection base for MusicCastActivity: dependencies are injected once the context is available.
public abstract class Hilt_MusicCastActivity<VB extends ViewBinding> extends LsActivity<VB> implements
        GeneratedComponentManagerHolder {
  /**
   * Assigned in onCreate only when the application implements GeneratedComponentManager; otherwise
   * it stays null, which is why onDestroy checks it.
   */
  public SavedStateHandleHolder savedStateHolder;
  /**
   * Declared volatile so the unlocked null check in componentManager() sees a fully built instance
   * published by another thread.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Makes inject() run its injection at most once, even if the context-available callback fires
   * again.
   */
  public boolean injected = false;

  public Hilt_MusicCastActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    }
    );
  }

  private void initSavedStateHolder() {
    // Skipped when the application is not a Hilt component holder, leaving savedStateHolder null.
    if ((getApplication() instanceof GeneratedComponentManager)) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it is filled from the activity's default
      // ViewModel creation extras.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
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

  /**
   * Overridable factory hook; because of the locking in componentManager(), it runs at most once
   * per activity instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The injector's inject method takes the concrete MusicCastActivity type, so this is cast to
      // that type first.
      MusicCastActivity aMusicCastActivity = UnsafeCasts.unsafeCast(this);
      ((MusicCastActivity_GeneratedInjector) generatedComponent()).inject(aMusicCastActivity);
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory with Hilt's activity factory, so ViewModels obtained
    // through the default factory can receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application check in initSavedStateHolder did not pass.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
