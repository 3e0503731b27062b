package tvcast.casttv.castchromecast.screencast.feature.music.cast;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import unnamed.ActivityComponentManager;
import unnamed.CallSuper;
import unnamed.DefaultViewModelFactories;
import unnamed.GeneratedComponentApplication;
import unnamed.GeneratedComponentHolder;
import unnamed.MusicCastActivity_GeneratedInjector;
import unnamed.Nullable;
import unnamed.OnContextAvailableListener;
import unnamed.SavedStateHandleHolder;
import unnamed.UnsafeCasts;
import unnamed.ViewBinding;
import unnamed.Function1;

// Injection base for MusicCastActivity: dependencies are injected once the context is available.
public abstract class Hilt_MusicCastActivity<VB extends ViewBinding> extends LsActivity<VB> implements
        GeneratedComponentHolder {
  public SavedStateHandleHolder savedStateHolder;
  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built manager created on
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_MusicCastActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Fields are injected only when the context becomes available, so they are still unset while
    // this constructor runs.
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
    // Only an application that is a GeneratedComponentApplication supplies a holder; otherwise
    // savedStateHolder stays null.
    if ((getApplication() instanceof GeneratedComponentApplication)) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHolder.shouldInitialize()) {
        savedStateHolder.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock stops two threads that both saw null from creating separate
        // managers.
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

  public void inject() {
    // Set before injecting so a repeated context callback never injects the same instance twice.
    if (!injected) {
      injected = true;
      MusicCastActivity aMusicCastActivity = UnsafeCasts.unsafeCast(this);
      ((MusicCastActivity_GeneratedInjector) generatedComponent()).inject(aMusicCastActivity);
    }
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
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
    // Null when the application was not a GeneratedComponentApplication, so there is nothing to
    // clear.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
