package app.callbacks5;

import jp.telrelia.app.ui.main.MainActivity;

public final class ComponentInjector implements d.b_2 {
    public final BaseInjectActivity activity;

    public ComponentInjector(BaseInjectActivity baseInjectActivity) {
        this.activity = baseInjectActivity;
    }

    @Override
    public final void a() {
        BaseInjectActivity baseInjectActivity = this.activity;
        // The flag limits injection to once per activity, even if this callback fires again. The
        // cast means only a MainActivity can pass through here.
        if (!baseInjectActivity.injected) {
            baseInjectActivity.injected = true;
            ((ActivityInjector) baseInjectActivity.i()).inject((MainActivity) baseInjectActivity);
        }
    }
}
