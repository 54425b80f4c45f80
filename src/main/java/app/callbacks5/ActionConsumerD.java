/*
 * Wraps a Kotlin function as an RxJava Consumer whose fixed id decides, per item, whether handler
 * and item are cast before the call. The handler's result is dropped.
 */
package app.callbacks5;

import app.donationhistory.ActionDispatchInvokerWithCases;
import app.events.ErrorRelay;

import io.reactivex.functions.Consumer;

public final class ActionConsumerD implements Consumer {
    public final int $consumerId;
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerD(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        // Only id 1 is created (callbacks.ActionHandler); ids 0, 2 and any other invoke the handler they hold.
        switch ($consumerId) {
            case 0:
                $handler.invoke(obj);
                return;
            // Ids 1 and 4 cast the item to app.flux2.Action and the handler to
            // ActionDispatchInvokerWithCases or ErrorRelay, so either mismatch throws
            // ClassCastException.
            case 1:
                ((ActionDispatchInvokerWithCases) $handler).invoke((app.flux2.Action) obj);
                return;
            case 2:
                $handler.invoke(obj);
                return;
            case 3:
                $handler.invoke(obj);
                return;
            case 4:
                ((ErrorRelay) $handler).invoke((app.flux2.Action) obj);
                return;
            default:
                $handler.invoke(obj);
                return;
        }
    }
}
