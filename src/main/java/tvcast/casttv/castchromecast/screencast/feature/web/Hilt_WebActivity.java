/*
 * Hilt base for WebActivity: a context-available listener registered in the constructor injects
 * the subclass's fields once, through the activity component that componentManager builds lazily.
 * onCreate fetches the SavedStateHandleHolder, but only when the Application holds a Hilt
 * component, and onDestroy clears it. ViewModels are created through Hilt's factory wrapped around
 * the base one. injectionLock guards only the creation of the component manager.
 */
package tvcast.casttv.castchromecast.screencast.feature.web;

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
import unnamed.WebActivity_GeneratedInjector;

/**
 * Base for WebActivity that creates the activity's component manager lazily and runs field
 * injection once, when the context first becomes available.
 */
public abstract class Hilt_WebActivity<VB extends ViewBinding> extends LsActivity2<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked creation in componentManager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Used only while creating componentManager; inject itself takes no lock.
     */
    public final Object injectionLock;
    public boolean injected;
    /**
     * Null until onCreate, and stays null if the Application holds no Hilt component; onDestroy
     * checks for this.
     */
    public SavedStateHandleHolder viewModelHolder;

    public Hilt_WebActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        this.injectionLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection happens before onCreate reads injected fields.
        setupContextListener();
    }

    private void injectViewModelHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras, so saved-state
            // handles can be made for its ViewModels.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked read is the fast path; the re-check under the lock stops a second manager
        // from being made.
        if (componentManager == null) {
            synchronized (injectionLock) {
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels known to Hilt come from Hilt's factory; all others fall back to the base
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already injected
        // fields.
        injectViewModelHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when injectViewModelHolder skipped it, so it is cleared only if it
        // was set.
        SavedStateHandleHolder savedStateHandleHolder = this.viewModelHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private void setupContextListener() {
        // The listener fires once the context is available, during ComponentActivity's onCreate,
        // so injected fields are ready before subclass setup reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        // The flag is set before injecting, which turns any later call into a no-op.
        if (!injected) {
            injected = true;
            ((WebActivity_GeneratedInjector) generatedComponent()).injectWebActivity((WebActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
