/*
 * Delivers each RxJava item to a Kotlin handler, using a fixed id to choose whether, and to which
 * type, the handler is cast before it is invoked.
 */
package app.callbacks5;

import app.events.BadgeHandler;

import actions.ActionDispatchSwitch;
import actions.ResultAcceptSwitch;
import actions.ShopListDispatchRef;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;

public final class ActionConsumerY implements Consumer {
    public final int $consumerId;
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerY(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 h = $handler;
        // Ids 0, 1, 2, 6, 9 and every id outside 0–9 call through Function1 and accept any
        // handler.
        switch ($consumerId) {
            case 0:
                h.invoke(obj);
                return;
            case 1:
                h.invoke(obj);
                return;
            case 2:
                h.invoke(obj);
                return;
            // Id 3 casts the item to app.flux2.Action and the handler to ShopListDispatchRef; ids
            // 4 and 5 need a ResultAcceptSwitch, 7 an ActionDispatchSwitch and 8 a BadgeHandler.
            case 3:
                ((ShopListDispatchRef) h).invoke((app.flux2.Action) obj);
                return;
            case 4:
                ((ResultAcceptSwitch) h).invoke(obj);
                return;
            case 5:
                ((ResultAcceptSwitch) h).invoke(obj);
                return;
            case 6:
                h.invoke(obj);
                return;
            case 7:
                ((ActionDispatchSwitch) h).invoke(obj);
                return;
            case 8:
                ((BadgeHandler) h).invoke(obj);
                return;
            case 9:
                h.invoke(obj);
                return;
            default:
                int i = MailRegistrationSuccessActivity.requestCode;
                h.invoke(obj);
                return;
        }
    }
}
