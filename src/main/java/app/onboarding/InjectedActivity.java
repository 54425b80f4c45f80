package app.onboarding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseActivity;

/**
 * Base activity that gets its component lazily and injects itself once through the callback
 * registered here.
 */
public abstract class InjectedActivity extends BaseActivity implements u6.b_2 {
    public volatile r6.a_2 componentManager;
    public final Object lock = new Object();
    public r6.f_2 savedHolder;
    public boolean injected = false;

    public InjectedActivity() {
        // Kind 0 selects the InjectedActivity branch of the callback.
        this.Q(new InjectionCallback(this, 0));
    }

    @Override
    public final Object i() {
        return this.getComponentManager().i();
    }

    public final r6.a_2 getComponentManager() {
        // Double-checked locking on the volatile field builds exactly one manager even when
        // threads race.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new r6.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object application = this.getApplication();
        // The holder is filled only when the application also implements u6.b_2.
        if (application instanceof u6.b_2) {
            this.savedHolder = this.getComponentManager().b();
            if (this.savedHolder.a()) {
                this.savedHolder.a = (G0.b_2) this.p();
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedHolder != null) {
            // Drops what onCreate stored, so the holder no longer refers to it after destroy.
            this.savedHolder.a = null;
        }
    }

    @Override
    public final Factory o() {
        return q6.a_2.a(
                this, super.o());
    }

}
