/*
 * Sets an activity's content view through DataBindingUtil and returns the resulting binding. It is
 * a Kotlin Function0, so the work happens only when invoke is called. The kind fixed at
 * construction picks both the class the target is cast to and the layout resource passed to
 * setContentView. Kind 0 gives ProductReviewListActivity, 1 gives HistoryHelpActivity and 2 gives
 * AtokaraMenuActivity. Any other value falls through to MailRegistrationCompleteActivity.
 */
package app.dispatch;

import app.databinding.ButtonPairBinding;
import app.databinding.ListToolbarBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarIncludeBinding;
import app.dialog.BaseActivity;

import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity;
import jp.telrelia.app.ui.main.history.HistoryHelpActivity;
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity;
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function0;

/**
 * 対象 Activity のレイアウトを設定し、そのデータバインディングを返す
 */
public final class ComponentProvider implements Function0 {
    public final BaseActivity target;
    public final int kind;

    public ComponentProvider(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must match the class its kind expects. For example, kind 1 with a
        // ProductReviewListActivity target throws ClassCastException before any view is set.
        switch (this.kind) {
            default: {
                MailRegistrationCompleteActivity registrationCompleteActivity = (MailRegistrationCompleteActivity) this.target;
                int i2 = MailRegistrationCompleteActivity.DEFAULT_VALUE;
                // Each call to invoke sets the content view again and yields a fresh binding.
                return (ButtonPairBinding) DataBindingUtil.setContentView(registrationCompleteActivity, 2131492901);
            }
            case 0: {
                ProductReviewListActivity activity = (ProductReviewListActivity) this.target;
                int i2 = ProductReviewListActivity.defaultPage;
                return (ToolbarBinding) DataBindingUtil.setContentView(activity, 2131492906);
            }
            case 1: {
                HistoryHelpActivity historyHelpActivity = (HistoryHelpActivity) this.target;
                int i2 = HistoryHelpActivity.DEFAULT_TITLE_RES;
                return (ToolbarIncludeBinding) DataBindingUtil.setContentView(historyHelpActivity, 2131492899);
            }
            case 2: {
                AtokaraMenuActivity atokaraMenuActivity = (AtokaraMenuActivity) this.target;
                int i2 = AtokaraMenuActivity.DEFAULT_VALUE;
                return (ListToolbarBinding) DataBindingUtil.setContentView(atokaraMenuActivity, 2131492893);
            }
        }
    }
}
