/*
 * The constructor registers an ActivityInjectionListener, so injection runs when the activity's
 * context first becomes available. That listener calls generatedComponent(), which creates the
 * ActivityComponentManager on first use with double-checked locking. The volatile field lets later
 * calls skip the lock, and the inner null check stops two threads from each creating a manager.
 * The default view model factory is wrapped with Hilt's activity factory.
 */
package review;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base of BelroRaActivity. It builds the component lazily and injects from the
 * context-available callback.
 */
public abstract class HiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager activityComponent;
   public final Object componentLock = new Object();
   /**
    * ActivityInjectionListener sets this before injecting, and it stays true for the activity's
    * life, so a repeated context callback does not inject again.
    */
   public boolean injected = false;

   public HiltActivity() {
      this.addOnContextAvailableListener(new ActivityInjectionListener(this));
   }

   public final ActivityComponentManager getActivityComponent() {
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
   public final Object generatedComponent() {
      return this.getActivityComponent().generatedComponent();
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
