package app.dispatch;

import app.dialog.BaseActivity;
import jp.telrelia.app.ui.onestop.OneStopActivity;
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity;

/**
 * 対象 Activity へのメンバー注入を一度だけ実行するリスナー
 */
public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseActivity target;
    public final int kind;

    public ActivityInjector(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Injection runs at most once per activity because the injected flag is set before inject is
     * called; if inject throws, it is not retried. Kind 0 selects ProductReviewListActivity; no
     * other kind is created.
     */
    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (this.kind) {
            case 0: {
                InjectedActivity activity = (InjectedActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ActivityComponent) activity.generatedComponent())
                            .inject((ProductReviewListActivity) activity);
                }
                break;
            }
        }
    }
}
