package app.messaging;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class InjectableActivity extends WebBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * This field is volatile so that the double-checked lazy creation below hands other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public r6.f_2 viewComponent;

    public InjectableActivity() {
        super();
        this.addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Object application = getApplication();
        // Only an application that is itself a GeneratedComponentManager gets the holder set up; any other
        // application stops here.
        if (!((application instanceof dagger.hilt.internal.GeneratedComponentManager))) {
            return;
        }
        r6.f_2 holder = getComponentManager().b();
        this.viewComponent = holder;
        if (!holder.a()) {
            return;
        }
        holder.a = (G0.b_2) p();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        r6.f_2 holder = this.viewComponent;
        if (holder != null) {
            // Cleared on destroy so that the holder no longer keeps what p() returned.
            holder.a = null;
        }
    }
}
