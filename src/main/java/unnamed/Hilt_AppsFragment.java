package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function3;

/**
 * Base fragment that injects AppsFragment from its fragment component when it is attached, wraps
 * its context and inflater so views inside it can reach the component, and routes its view models
 * through Hilt's factory.
 */
public abstract class Hilt_AppsFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;

   private boolean disableGetContextFix;

   /**
    * Volatile so that a thread passing the unlocked null check sees a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   public Hilt_AppsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
      super(bindingInflater);
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   @CallSuper
   @SuppressWarnings("deprecation")
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A fragment re-attached to another activity would keep a context of the old one.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Before attach (or after detach) there is no context to wrap.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking means at most one manager is ever created per fragment.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   // Member injection runs only once, on the first attach.
   protected void inject() {
      if (!injected) {
         injected = true;
         ((AppsFragment_GeneratedInjector) generatedComponent()).injectAppsFragment(UnsafeCasts.<AppsFragment>unsafeCast(this));
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
