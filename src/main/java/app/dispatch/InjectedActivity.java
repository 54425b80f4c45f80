package app.dispatch;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.SwipeBackActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.viewmodel.hilt.ActivityComponentManager;
import app.viewmodel.hilt.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt によるメンバー注入を行う Activity の基底クラス
 */
public abstract class InjectedActivity extends SwipeBackActivity implements GeneratedComponentManager {
    /**
     * Guards lazy creation of componentManager. Together with the volatile field and the double
     * null check, this creates one manager even when threads race.
     */
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public SavedStateHandleHolder bridge;

    /**
     * Kind 0 selects the ProductReviewListActivity branch of ActivityInjector, so injection goes
     * through that injector's once-only flag.
     */
    public InjectedActivity() {
        Q(new ActivityInjector(this, 0));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved-state holder is wired only when the application is itself a
        // GeneratedComponentManager; otherwise bridge stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            bridge = getComponentManager().getSavedStateHandleHolder();
            // The holder's field is assigned only while isInvalid() returns true, so a value
            // already set is kept.
            if (bridge.isInvalid()) {
                bridge.a = (G0.b_2) p();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers activities whose onCreate left bridge unset.
        if (bridge != null) {
            bridge.a = null;
        }
    }
}
