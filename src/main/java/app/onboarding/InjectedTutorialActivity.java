package app.onboarding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseActivity;

/**
 * Base activity for the tutorial that gets its component lazily and injects itself once through
 * the callback registered here.
 */
public abstract class InjectedTutorialActivity extends BaseActivity implements u6.b_2 {
    public volatile r6.a_2 componentManager;
    public final Object lock = new Object();
    public r6.f_2 savedHolder;
    public boolean injected = false;

    public InjectedTutorialActivity() {
        // Kind 0 selects the tutorial branch of the injector.
        this.Q(new TutorialNotificationInjector(this, 0));
    }

    @Override
    public final Object i() {
        return this.getComponentManager().i();
    }

    public final r6.a_2 getComponentManager() {
        // Double-checked locking on the volatile field builds only one manager even under
        // concurrent calls.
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
        // The holder is set up only when the application implements u6.b_2.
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
        // Clears what onCreate stored, so the holder keeps nothing from this activity after
        // destroy.
        if (this.savedHolder != null) {
            this.savedHolder.a = null;
        }
    }

    @Override
    public final Factory o() {
        return q6.a_2.a(this,
                super.o());
    }

}
