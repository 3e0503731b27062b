/*
 * Injects SongsFragment's members on attach and supplies a component-aware context and inflater to
 * the binding-based base class. onAttach calls super, builds a context wrapper from the base
 * context, then injects once. The component behind both comes from a single
 * FragmentComponentManager, created lazily the first time it is asked for. getContext() returns
 * null whenever the base context is null, and otherwise the wrapper. View models are created
 * through Hilt's fragment factory.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function3;

/**
 * Base for SongsFragment that builds its dependency component from the activity's and injects its members
 * when it is attached.
 */
public abstract class Hilt_SongsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach or context request and reused afterwards.
   */
  public ContextWrapper componentContext;
  /**
   * Volatile so a thread that sees it non-null outside the lock also sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards only the creation of the manager.
   */
  public final Object componentManagerLock = new Object();
  /**
   * Set before the injector call, so a repeat attach does not inject again.
   */
  public boolean injected = false;

  public Hilt_SongsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    // The raw Function3 cast passes the inflater lambda through unchanged; only its generic type
    // is dropped.
    super((Function3) bindingInflater);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Super first, so super.getContext() is available when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Null before attach, like the fragment's own context.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the original inflater's settings and factories while swapping in a
    // context bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the inner check stops two threads that both saw null from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  // Members are injected once, on the first attach.
  public void inject() {
    // The cast needs the generated component to implement SongsFragmentInjector and this to be a
    // SongsFragment.
    if (!injected) {
      injected = true;
      ((SongsFragmentInjector) generatedComponent()).injectSongsFragment(UnsafeCasts.<SongsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which serves view models it does not create.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
