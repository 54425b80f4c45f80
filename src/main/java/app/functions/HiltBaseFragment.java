/*
 * Adds Hilt injection to a fragment. It wraps the fragment's context in a component-aware
 * ContextWrapper and builds one FragmentComponentManager per instance on demand. Either onAttach
 * variant creates the wrapper and then injects once, through FragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the component,
 * and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.functions;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   public android.content.ContextWrapper componentManager;
   public boolean disableContextFix;
   /**
    * Set to true before injecting, so later attaches of the same instance skip injection.
    */
   public boolean injected;

   public HiltBaseFragment() {
      this.injected = false;
   }

   public final void initComponentManager(){
      // Builds the wrapper only once per instance; it stays tied to the context seen on that first
      // call.
      if(this.componentManager == null){
         Context ctx = super.getContext();
         this.componentManager = FragmentComponentManager.createContextWrapper(ctx, this);
         boolean disabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.disableContextFix = disabled;
      }
   }

   @Override
   public final Context getContext() {
      // Before attach the super context is null, and null is returned then unless the fix flag was
      // read as disabled.
      if(super.getContext() == null && !this.disableContextFix) {
         return null;
      }
      initComponentManager();
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      if(this.component == null) {
         Object lock = this.componentLock;
         // Double-checked locking: the second check stops two threads that both saw null from each
         // creating a manager.
         synchronized(lock) {
            if(this.component == null) {
               FragmentComponentManager manager = new FragmentComponentManager(this);
               this.component = manager;
            }
         }
      }

      Object generated = this.component.generatedComponent();
      return generated;
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      androidx.lifecycle.ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, factory);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper contextWrapper = this.componentManager;
      boolean sameActivity;
      // Only an existing wrapper whose activity differs from the new one fails the check; a first
      // attach, with no wrapper yet, passes.
      if(contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      if(!this.injected) {
         // The component is cast to FragmentInjector and this instance to DeductionSummary, so a
         // subclass of any other type gets a ClassCastException here.
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectFragment((DeductionSummary)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      if(!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectFragment((DeductionSummary)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater around a component wrapper gives every view it inflates the
      // Hilt-aware context.
      LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return cloned;
   }
}
