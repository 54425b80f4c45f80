package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.ComponentHolder;
import app.dialog.SwipeBackActivity;
import app.viewmodel.ViewModelExtras;
import app.viewmodel.hilt.ActivityComponentSource;
import app.viewmodel.hilt.SavedStateHolder;

public abstract class BaseHiltActivity extends SwipeBackActivity implements ComponentHolder {
    public final Object componentLock;
    public boolean injected;
    public volatile ActivityComponentSource activityComponentManager;
    public SavedStateHolder savedStateHandleHolder;

    public BaseHiltActivity() {
        this.componentLock = new Object();
        this.injected = false;
        Q(new LoginActivityCallback(this));
    }

    @Override
    public final Object getComponent() {
        return getComponentSource().getComponent();
    }

    public final ActivityComponentSource getComponentSource() {
        // Creation is double-checked under componentLock. The volatile field lets the first
        // unlocked read skip the lock once the source exists.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentSource(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Factory o() {
        return q6.a_2.a(this, super.o());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set only when the application is a ComponentHolder. Otherwise
        // savedStateHandleHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof ComponentHolder) {
            SavedStateHolder holder = getComponentSource().getStateHolder();
            this.savedStateHandleHolder = holder;
            if (holder.needsExtras()) {
                this.savedStateHandleHolder.extras = (ViewModelExtras) p();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.savedStateHandleHolder;
        // The holder stops referencing this activity's extras once the activity is destroyed.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
