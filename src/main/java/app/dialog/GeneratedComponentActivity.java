package app.dialog;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class GeneratedComponentActivity extends BaseActivity implements u6.b_2 {
    public r6.f_2 componentCallbacks;
    public volatile r6.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        // Kind 0 requires every subclass to also be a DeepLinkReceiverActivity, or injection
        // throws ClassCastException.
        Q(new ComponentInjector(this, 0));
    }

    public final r6.a_2 getComponentManager() {
        // Double-checked locking. The volatile field makes the manager built under the lock
        // visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new r6.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    public final Factory o() {
        Factory origFactory = super.o();
        return q6.a_2.a(this, origFactory);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getApplication() instanceof u6.b_2) {
            this.componentCallbacks = this.getComponentManager().b();
            if (this.componentCallbacks.a()) {
                r6.f_2 callbacks = this.componentCallbacks;
                callbacks.a = (G0.b_2) this.p();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        r6.f_2 callbacks = this.componentCallbacks;
        if (callbacks != null) {
            // Cleared on destroy so the callbacks object stops referring to this activity's value.
            callbacks.a = null;
        }
    }
}
