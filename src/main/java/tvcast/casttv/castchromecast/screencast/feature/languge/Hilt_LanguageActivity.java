/*
 * Supplies Hilt dependency injection to the language screen's view-binding activity built on
 * LsActivity. The constructor forwards the binding inflater and registers a context-available
 * listener, which runs member injection once through the activity component. The component is
 * obtained from an ActivityComponentManager built lazily under a lock and shared by
 * generatedComponent and inject. onCreate binds the SavedStateHandleHolder when the application
 * holds a generated component, and onDestroy clears it. View models come from a Hilt-wrapped
 * default factory.
 */
package tvcast.casttv.castchromecast.screencast.feature.languge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function1;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.LanguageComponent;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_LanguageActivity<VB extends ViewBinding> extends LsActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Left null when the application is not a GeneratedComponentManager, so later code must
     * null-check it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so the double-checked locking in componentManager never exposes a half-built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Once-only guard for inject, so LanguageComponent injects this activity at most once per
     * instance.
     */
    public boolean injected = false;

    public Hilt_LanguageActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        // Registering here, in the constructor, ensures the listener is in place before the
        // context becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Nothing is bound for other application types, and the holder field keeps its null value.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default creation extras, which
            // SavedStateHandle-backed view models depend on.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Lock-free fast path once the manager exists; the repeated check under the lock ensures
        // only one manager is ever created.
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
     * Factory that componentManager calls at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Member injection runs only once, when the context first becomes available.
    public void inject() {
        if (!injected) {
            // Setting the flag first means a repeated context notification skips the injector.
            injected = true;
            ((LanguageComponent) generatedComponent()).injectLanguageActivity((LanguageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component returned here is cast to LanguageComponent in inject.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's activity factory wraps the default one and keeps it as the fallback for view
        // models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Executes after the base onCreate finishes.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Checked for null because injectIfNeeded may never have assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
