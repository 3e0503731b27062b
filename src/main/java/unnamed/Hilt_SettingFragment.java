/*
 * Gives SettingFragment its Hilt wiring. Each onAttach overload calls super, builds a context
 * wrapper and then injects members, so injected fields are set before later lifecycle steps use
 * them. The component behind the wrapper and the injector comes from one FragmentComponentManager,
 * which is created lazily under a lock the first time componentManager() or generatedComponent()
 * is called. getContext() and onGetLayoutInflater() both hand out wrappers bound to this fragment,
 * so views inflated here can reach its component. View models get Hilt's fragment factory in front
 * of the default one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SettingFragment that injects its members once the fragment is attached to its Hilt
 * activity, and hands out a context and inflater that reach the fragment's component.
 */
public abstract class Hilt_SettingFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or context request, and reused for the rest of the fragment's
   * life.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the base context when the wrapper is built; when true, getContext() returns the
   * wrapper even after the base context has become null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so a non-null read always shows a completely constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Taken only while the manager is still null; later reads skip it.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a repeat attach through either overload does not inject
   * twice.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Super runs first so that super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context, as with a plain Fragment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper lazily if onAttach has not yet done so, so callers get the wrapper rather
    // than the bare base context.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater the base class would return, so layouts inflated through it get a context
    // tied to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check keeps the usual path lock-free; the second check, inside the lock, stops
    // two threads that both saw null from each building a manager.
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
   * Called only from componentManager(), so at most once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The cast to SettingFragmentInjector requires the generated component to implement it, and the
   * unsafe cast requires this to be a SettingFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SettingFragmentInjector) generatedComponent()).injectSettingFragment(UnsafeCasts.<SettingFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in as the delegate for view models Hilt does not create.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
