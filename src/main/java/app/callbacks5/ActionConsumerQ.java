/*
 * Feeds each stream item to a Kotlin function held with an integer id, and that id fixes, for the
 * instance's whole life, which handler cast comes before the call.
 */
package app.callbacks5;

import app.functions.ShopCalendarLambda;

import app.callbacks6.ActionDispatcher;

import io.reactivex.functions.Consumer;

public final class ActionConsumerQ implements Consumer {
    public final int $consumerId;
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerQ(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        // Id 1 needs an ActionDispatcher; ids 2, 3, 6 and any id outside 0–6 need a
        // ShopCalendarLambda; ids 0, 4 and 5 accept any Function1.
        switch ($consumerId) {
            case 0:
                $handler.invoke(obj);
                return;
            case 1:
                ((ActionDispatcher) $handler).invoke(obj);
                return;
            // No branch casts the item; it reaches the handler as received.
            case 2:
                ((ShopCalendarLambda) $handler).invoke(obj);
                return;
            case 3:
                ((ShopCalendarLambda) $handler).invoke(obj);
                return;
            case 4:
                $handler.invoke(obj);
                return;
            case 5:
                $handler.invoke(obj);
                return;
            case 6:
                ((ShopCalendarLambda) $handler).invoke(obj);
                return;
            default:
                ((ShopCalendarLambda) $handler).invoke(obj);
                return;
        }
    }
}
