package app.functions;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements u6.b_2{

   public volatile r6.e_2 component;
   public final Object componentLock = new Object();
   public r6.h_2.a_2 componentManager;
   public boolean disableContextFix;
   public boolean injected;

   public HiltBaseFragment() {
      this.injected = false;
   }

   /**
    * Runs once; disableContextFix is read from the same base context the wrapper is built on.
    */
   public final void initComponentManager(){
      if(this.componentManager == null){
         Context ctx = super.Y();
         this.componentManager = new r6.h_2.a_2(ctx, this);
         boolean disabled = o6.a_2.a(super.Y());
         this.disableContextFix = disabled;
      }
   }

   @Override
   public final Context Y() {
      // With no base context this returns null unless disableContextFix is set; otherwise the
      // wrapper, not the base context, is returned.
      if(super.Y() == null && !this.disableContextFix) {
         return null;
      }
      initComponentManager();
      return this.componentManager;
   }

   @Override
   public final Object i() {
      // Double-checked locking: component is volatile so a thread skipping the lock still sees a
      // fully built instance.
      if(this.component == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.component == null) {
               r6.e_2 manager = new r6.e_2(this);
               this.component = manager;
            }
         }
      }

      Object generated = this.component.i();
      return generated;
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory o() {
      androidx.lifecycle.ViewModelProvider.Factory factory = super.o();
      return q6.a_2.b(this, factory);
   }

   @Override
   public final void o0(Activity activity) {
      super.o0(activity);
      r6.h_2.a_2 contextWrapper = this.componentManager;
      boolean sameActivity;
      // Only a wrapper already bound to a different activity fails the check; the first attach
      // always passes.
      if(contextWrapper != null && r6.e_2.b(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      e0.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      if(!this.injected) {
         // Set before injecting, so a failing injection is never retried and the second attach
         // overload never injects again.
         this.injected = true;
         ((FragmentInjector)this.i()).injectFragment((DeductionSummary)this);
      }
   }

   @Override
   public final void p0(Context context) {
      super.p0(context);
      this.initComponentManager();
      if(!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.i()).injectFragment((DeductionSummary)this);
      }
   }

   @Override
   public final LayoutInflater v0(Bundle savedInstanceState) {
      LayoutInflater inflater = super.v0(savedInstanceState);
      // Views inflated through this inflater get the wrapper as their context.
      LayoutInflater cloned = inflater.cloneInContext(new r6.h_2.a_2(inflater, this));
      return cloned;
   }
}
