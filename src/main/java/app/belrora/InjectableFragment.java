package app.belrora;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;
import app.fragment2.FragmentContextFix;
import app.viewmodel.hilt.SearchHostActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    public SearchHostActivity.HostActivity componentManager;
    public boolean contextReady;

    public volatile r6.e_2 fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * manager, and the lock makes sure only one is created.
     */
    @Override
    public final Object getComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new r6.e_2(this);
                }
            }
        }
        return fragmentComponentManager.getComponent();
    }

    /**
     * The context is wrapped once; later calls keep the first wrapper, and contextReady reflects
     * the context seen at that moment.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new SearchHostActivity.HostActivity(super.Y(), this);
            contextReady = FragmentContextFix.isFragmentGetContextFixDisabled(super.Y());
        }
    }

    @Override
    public final Context Y() {
        // Returns null before attach unless contextReady is true, in which case a wrapper is built
        // even though super.Y() is null.
        if (super.Y() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final Factory o() {
        return q6.a_2.b(this, super.o());
    }

    @Override
    public void p0(Context context) {
        super.p0(context);
        ensureComponentManager();
        // Both attach callbacks can run, so injected makes injection happen at most once;
        // subclasses must be BelroRaFragment or the cast throws.
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject((BelroRaFragment) this);
        }
    }

    @Override
    public final void o0(Activity activity) {
        super.o0(activity);
        // 異なるContextで複数回onAttachが呼ばれていないかチェック
        e0.c(componentManager == null || r6.e_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // Runs after the check so the existing wrapper is compared against the new activity before
        // it could be replaced.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject((BelroRaFragment) this);
        }
    }

    @Override
    public final LayoutInflater v0(Bundle stated) {
        // Clones the inflater with a new HostActivity built from it and this fragment on every
        // call.
        LayoutInflater cur = super.v0(stated);
        return cur.cloneInContext(new SearchHostActivity.HostActivity(cur, this));
    }
}
