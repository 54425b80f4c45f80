package app.messaging;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class InjectableActivity extends WebBaseActivity implements u6.b_2 {

    /**
     * This field is volatile so that the double-checked lazy creation below hands other threads a
     * fully built manager.
     */
    public volatile r6.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public r6.f_2 viewComponent;

    public InjectableActivity() {
        super();
        this.Q(new ActivityInjectListener(this));
    }

    public final r6.a_2 getComponentManager() {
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
        return this.getComponentManager().i();
    }

    @Override
    public final Factory o() {
        return q6.a_2.a(this, super.o());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Object application = getApplication();
        // Only an application that is itself a u6.b_2 gets the holder set up; any other
        // application stops here.
        if (!((application instanceof u6.b_2))) {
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
