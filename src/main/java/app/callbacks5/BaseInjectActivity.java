package app.callbacks5;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseActivity;

public abstract class BaseInjectActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public r6.f_2 componentHolder;
    public volatile r6.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking. The volatile field and the lock mean only one manager is created,
     * even when several threads call this.
     */
    public final r6.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new r6.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    public BaseInjectActivity() {
        // Handed to Q during construction, before any lifecycle method of this instance can run.
        Q(new ComponentInjector(this));
    }

    @Override
    public final Factory o() {
        return q6.a_2.a(this, super.o());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setup happens only when the application implements GeneratedComponentManager. Otherwise componentHolder
        // stays null, which onDestroy allows for.
        if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            componentHolder = getComponentManager().b();
            if (componentHolder.a()) {
                componentHolder.a = (G0.b_2) p();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops the holder's reference when the activity is destroyed. The null check covers
        // an onCreate that skipped setup.
        r6.f_2 viewModelHolder = componentHolder;
        if (viewModelHolder != null) {
            viewModelHolder.a = null;
        }
    }
}
