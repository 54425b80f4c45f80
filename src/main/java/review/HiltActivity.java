package review;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseActivity;
import app.viewmodel.MutableCreationExtras;
import app.viewmodel.factories.ViewModelComponent;
import app.di.ComponentHolder;
import app.viewmodel.managers.ActivityComponentManager;
import app.viewmodel.managers.FragmentComponentManager;

/**
 * Base of BelroRaActivity. It builds the component lazily and injects from the
 * context-available callback.
 */
public abstract class HiltActivity extends BaseActivity implements ComponentHolder {
   public FragmentComponentManager fragmentComponentManager;
   public volatile ActivityComponentManager activityComponent;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltActivity() {
      // Injection waits for the context-available callback, not the constructor.
      this.addOnContextAvailableListener(new ActivityInjectionListener(this));
   }

   public final ActivityComponentManager getActivityComponent() {
      // Double-checked locking. The volatile field means every thread sees the fully built
      // manager.
      if (this.activityComponent == null) {
         synchronized (this.componentLock) {
            if (this.activityComponent == null) {
               this.activityComponent = new ActivityComponentManager(this);
            }
         }
      }
      return this.activityComponent;
   }

   @Override
   public final Object getComponent() {
      return this.getActivityComponent().getComponent();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Without a component-holding application, fragmentComponentManager stays null and onDestroy
      // skips clearing it.
      if (this.getApplication() instanceof ComponentHolder) {
         this.fragmentComponentManager = this.getActivityComponent().getFragmentComponentManager();
         if (this.fragmentComponentManager.needsExtras()) {
            FragmentComponentManager manager = this.fragmentComponentManager;
            MutableCreationExtras extras = (MutableCreationExtras)this.getDefaultViewModelCreationExtras();
            // The extras are held only from onCreate until onDestroy clears them.
            manager.extras = extras;
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      FragmentComponentManager manager = this.fragmentComponentManager;
      if (manager != null) {
         // Cleared so the manager keeps no creation extras past this activity.
         manager.extras = null;
      }
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return ViewModelComponent.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
