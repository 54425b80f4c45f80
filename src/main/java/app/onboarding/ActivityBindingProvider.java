/*
 * Function0 that sets an activity's content view through data binding and returns the resulting
 * binding. The kind chosen at construction picks both the activity type and the layout.
 */
package app.onboarding;

import app.dialog.BaseActivity;

import app.databinding.PagerBinding;
import app.databinding.ToolbarBinding2;

import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity;
import jp.telrelia.app.ui.tutorial.TutorialActivity;
import jp.telrelia.app.R;

public final class ActivityBindingProvider implements kotlin.jvm.functions.Function0 {
    public final BaseActivity target;
    public final int kind;

    public ActivityBindingProvider(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 means a TutorialActivity with the tutorial layout, giving a PagerBinding. Every
        // other kind means the donation history filtering activity and its layout, giving a
        // ToolbarBinding2. The target must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (PagerBinding) androidx.databinding.DataBindingUtil.setContentView((TutorialActivity) this.target, R.layout.activity_tutorial);
            default:
                return (ToolbarBinding2) androidx.databinding.DataBindingUtil.setContentView((DonationHistoryTelreliaFilteringActivity) this.target, R.layout.activity_donation_history_telrelia_filtering);
        }
    }
}
