/*
 * Passes each RxJava item, unchanged and uncast, to a Kotlin handler. The construction-time id
 * only decides whether the handler is first cast to a specific type.
 */
package app.callbacks5;

import app.dispatch.ResultHandler;
import app.dispatch.UiActionHandler;
import app.events.BadgeHandler;

import actions.ActionDispatchErrorSwitch;
import actions.ActionDispatchSwitch;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.atokara.AtokaraActivity;
import jp.telrelia.app.ui.onestop.OneStopActivity;

public final class ActionConsumerU implements Consumer {
    public final int $consumerId;
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerU(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        // The handler is read once into a local, and its return value is ignored in every branch.
        kotlin.jvm.functions.Function1 h = $handler;
        // Ids 0–4, 9, 11 and any unknown id use the plain Function1 call, so they accept any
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
            case 3:
                h.invoke(obj);
                return;
            case 4:
                h.invoke(obj);
                return;
            // Id 5 needs a UiActionHandler, 6 an ActionDispatchSwitch, 7 a ResultHandler, 8 an
            // ActionDispatchErrorSwitch and 10 a BadgeHandler; otherwise ClassCastException is
            // thrown when the first item arrives.
            case 5:
                ((UiActionHandler) h).invoke(obj);
                return;
            case 6:
                ((ActionDispatchSwitch) h).invoke(obj);
                return;
            case 7:
                ((ResultHandler) h).invoke(obj);
                return;
            case 8:
                ((ActionDispatchErrorSwitch) h).invoke(obj);
                return;
            case 9:
                h.invoke(obj);
                return;
            case 10:
                ((BadgeHandler) h).invoke(obj);
                return;
            case 11:
                h.invoke(obj);
                return;
            default:
                h.invoke(obj);
                return;
        }
    }
}
