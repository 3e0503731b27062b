/*
 * Base activity that adds dependency injection to IPTVActivity. It lazily builds one
 * ActivityComponentManager per activity and injects the fields once a context becomes available.
 * It routes ViewModel creation through the component-aware factory and ties a saved-state holder
 * to the activity's lifecycle. The constructor registers the injection listener, onCreate prepares
 * the holder after the superclass has run, and onDestroy releases it.
 */
package tvcast.casttv.castchromecast.screencast.feature.iptv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import unnamed.ActivityComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.functions.Function1;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public abstract class Hilt_IPTVActivity<VB extends ViewBinding> extends LsActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked lazy creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object injectionLock;
    /**
     * Guards inject() so field injection happens at most once, even if the context listener fires
     * again.
     */
    public boolean injected;
    public SavedStateHandleHolder viewModelHolder;

    public Hilt_IPTVActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        this.injectionLock = new Object();
        this.injected = false;
        setupContextListener();
    }

    // Hands the creation extras to the saved-state holder while it still has none
    private void injectViewModelHolder() {
        if ( getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = componentManager().getSavedStateHandleHolder();
            if ( viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock on the common path; the second check, made under the
        // lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (injectionLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; componentManager() calls it at most once per activity instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this activity can receive injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        injectViewModelHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager, hence the
        // check.
        SavedStateHandleHolder savedStateHandleHolder = this.viewModelHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).injectActivity((IPTVActivity) UnsafeCasts.unsafeCast(this));
        }
    }



}
