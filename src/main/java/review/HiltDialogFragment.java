package review;

import app.util.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import app.base.LifecycleDialogFragment;
import app.fragment2.FragmentContextFix;
import app.viewmodel.factories.ViewModelComponent;
import app.di.ComponentHolder;
import app.dispatch.FragmentComponent;
import app.viewmodel.managers.ViewContexts;

@Instrumented
public abstract class HiltDialogFragment extends LifecycleDialogFragment implements ComponentHolder, TraceFieldInterface {
   /**
    * FragmentContextWrapper comes from app.viewmodel.managers.ViewContexts and is created at most
    * once by ensureComponentManager.
    */
   public ViewContexts.FragmentContextWrapper componentManager;
   /**
    * Set from FragmentContextFix together with the wrapper; when it is true, getContext() keeps
    * returning the wrapper even after the fragment's own context is null.
    */
   public boolean parentContextFlag;
   public volatile FragmentComponent component;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void _nr_setTrace(Trace trace) {
   }

   /**
    * Wraps whatever context the fragment has at the first call; later calls keep that first
    * wrapper.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = new ViewContexts.FragmentContextWrapper(super.getContext(), this);
         this.parentContextFlag = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // With the flag false and the fragment detached, null is returned, just as a plain fragment
      // would return it.
      if (super.getContext() == null && !this.parentContextFlag) {
         return null;
      }
      this.ensureComponentManager();
      return this.componentManager;
   }

   @Override
   public final Object getComponent() {
      // Double-checked locking: the volatile read avoids the lock once the component exists, and
      // the second check inside the lock stops two threads from creating two components.
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = new FragmentComponent(this);
            }
         }
      }
      return this.component.getComponent();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      // Injects only on the first attach.
      if (!this.injected) {
         // The flag is set before injecting. The cast lets only BelroRaCompleteDialog be
         // injected; any other subclass throws ClassCastException.
         this.injected = true;
         ((DialogFragmentInjector)this.getComponent()).injectDialogFragment((BelroRaCompleteDialog)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      // Marks the lifecycle call as made without calling the superclass method, so the fragment's
      // check that super was called still passes.
      this.mCalled = true;
      ViewContexts.FragmentContextWrapper contextWrapper = this.componentManager;
      // If a wrapper already exists, it must belong to the same activity; a fragment instance
      // reattached to a different activity fails here with this message.
      Preconditions.checkState(contextWrapper == null || FragmentComponent.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      // The injected flag is shared with onAttach(Context), so whichever overload runs first
      // performs the single injection.
      if (!this.injected) {
         this.injected = true;
         ((DialogFragmentInjector)this.getComponent()).injectDialogFragment((BelroRaCompleteDialog)this);
      }
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return ViewModelComponent.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call clones the inflater with a new wrapper, so views inflated through it get a
      // context tied to this fragment.
      return inflater.cloneInContext(new ViewContexts.FragmentContextWrapper(inflater, this));
   }
}
