package app.calendar.listeners;

import androidx.databinding.DataBindingUtil;

import app.databinding.ZenneRoContentBinding;

import jp.telrelia.app.ui.zennero.ZenneRoActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity's content binding. Each invoke calls setContentView again, so it should be
 * evaluated only once.
 */
public final class ZenneRoProvider implements Function0 {
    public final ZenneRoActivity activity;

    public ZenneRoProvider(ZenneRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = ZenneRoActivity.INITIAL_POSITION;
        // The layout id must name a layout whose binding is ZenneRoContentBinding, or
        // this cast fails.
        return (ZenneRoContentBinding)
                DataBindingUtil.setContentView(activity, 2131492910);
    }
}
