package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.dialog.BaseActivity;
import jp.telrelia.app.ui.atokara.AtokaraActivity;

/**
 * Context-available listener that runs the one-time injection of its owner.
 *
 * <ul>
 *   <li>kind 0 — owner is an {@link InjectableActivity}, injected through ActivityCallback.
 *   <li>any other kind — nothing (none is created).
 * </ul>
 */
public final class InjectionCallback implements OnContextAvailableListener {
    public final int kind;

    public final BaseActivity owner;

    public InjectionCallback(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * This may run more than once per owner. The injected flag on each owner limits the work to
     * the first call.
     */
    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity target = owner;
        switch (kind) {
            case 0: {
                InjectableActivity injectable = (InjectableActivity) target;
                // The flag is set before the callback, so a reentrant call cannot inject twice.
                if (!injectable.injected) {
                    injectable.injected = true;
                    ((ActivityCallback) injectable.generatedComponent()).onActivityReady((AtokaraActivity) injectable);
                    break;
                }
                break;
            }
        }
    }
}
