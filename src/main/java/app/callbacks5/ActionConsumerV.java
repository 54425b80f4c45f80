/*
 * Adapts a Kotlin handler to an RxJava Consumer, with an id fixed at construction choosing per
 * item which handler type to cast to. Only one id also casts the item.
 */
package app.callbacks5;

import app.dispatch.PagingMapper;
import app.dispatch.UiActionHandler;
import app.functions.HomeDispatchFunction;
import app.belrora.ViewActionCallback;

import actions.ActionDispatchDualSwitch;
import actions.DispatchAdapter;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;

public final class ActionConsumerV implements Consumer {
    public final int $consumerId;
    /**
     * Public and final: set once by the constructor and never reassigned.
     */
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerV(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 h = $handler;
        // ViewActionCallback serves ids 0, 3, 4, 6, 10 and any id outside 0–10; UiActionHandler
        // serves 1, PagingMapper 2, DispatchAdapter 7 and HomeDispatchFunction 8.
        switch ($consumerId) {
            case 0:
                ((ViewActionCallback) h).invoke(obj);
                return;
            case 1:
                ((UiActionHandler) h).invoke(obj);
                return;
            case 2:
                ((PagingMapper) h).invoke(obj);
                return;
            case 3:
                ((ViewActionCallback) h).invoke(obj);
                return;
            case 4:
                ((ViewActionCallback) h).invoke(obj);
                return;
            // Id 5 needs an app.flux2.Action item and an ActionDispatchDualSwitch handler; either
            // mismatch throws ClassCastException.
            case 5:
                ((ActionDispatchDualSwitch) h).invoke((app.flux2.Action) obj);
                return;
            case 6:
                ((ViewActionCallback) h).invoke(obj);
                return;
            case 7:
                ((DispatchAdapter) h).invoke(obj);
                return;
            case 8:
                ((HomeDispatchFunction) h).invoke(obj);
                return;
            case 9:
                // Id 9 alone calls through Function1, so it takes any handler.
                h.invoke(obj);
                return;
            case 10:
                ((ViewActionCallback) h).invoke(obj);
                return;
            default:
                int i = MailRegistrationSuccessActivity.requestCode;
                ((ViewActionCallback) h).invoke(obj);
                return;
        }
    }
}
