/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each item the stream delivers to
 * accept goes straight to handler, and the function's return value is dropped. The kind set at
 * construction only picks a switch branch, and every branch makes the same single call. Instances
 * with different kinds therefore behave alike apart from the static reads made inside accept.
 */
package app.api;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import jp.telrelia.app.ui.atokara.AtokaraActivity;
import jp.telrelia.app.ui.notification.NotificationListActivity;
import jp.telrelia.app.ui.review.posting.BelroRaActivity;

public final class ActivityActionConsumer implements Consumer {
    /**
     * Fixed at construction and accepts any int; values outside 0 to 7, such as -1 or 8, take the
     * default branch.
     */
    public final int kind;

    /**
     * Called once for each accept with the emitted item; an exception it throws propagates out of
     * accept.
     */
    public final Function1 handler;

    @Override
    public final void accept(Object obj) {
        Function1 handler = this.handler;
        // Kind 5 reads NotificationListActivity, kind 7 reads AtokaraActivity, and every other
        // unlisted value reads BelroRaActivity. None of these values reach handler, and obj
        // is always passed unchanged.
        switch (kind) {
            case 0:
                {
                    handler.invoke(obj);
                    return;
                }
            case 1:
                {
                    handler.invoke(obj);
                    return;
                }
            case 2:
                {
                    handler.invoke(obj);
                    return;
                }
            case 3:
                {
                    handler.invoke(obj);
                    return;
                }
            case 4:
                {
                    handler.invoke(obj);
                    return;
                }
            case 5:
                {
                    int defaultId = NotificationListActivity.DEFAULT_ID;
                    handler.invoke(obj);
                    return;
                }
            case 6:
                {
                    handler.invoke(obj);
                    return;
                }
            case 7:
                {
                    handler.invoke(obj);
                    return;
                }
            default:
                {
                    int requestCode = BelroRaActivity.requestCode;
                    handler.invoke(obj);
                    return;
                }
        }
    }

    public ActivityActionConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
