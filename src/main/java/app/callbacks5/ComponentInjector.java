/*
 * Injects its activity once, when the activity's context becomes available.
 */
package app.callbacks5;

import jp.telrelia.app.ui.main.MainActivity;

public final class ComponentInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseInjectActivity activity;

    public ComponentInjector(BaseInjectActivity baseInjectActivity) {
        this.activity = baseInjectActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BaseInjectActivity baseInjectActivity = this.activity;
        // The flag is set before injecting, so later callbacks do nothing. The component must be
        // an ActivityInjector and the activity a MainActivity, or ClassCastException is thrown.
        if (!baseInjectActivity.injected) {
            baseInjectActivity.injected = true;
            ((ActivityInjector) baseInjectActivity.generatedComponent()).inject((MainActivity) baseInjectActivity);
        }
    }
}
