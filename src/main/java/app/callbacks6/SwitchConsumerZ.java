/*
 * RxJava Consumer that hands each emitted value to the Function1 given at construction, choosing
 * the cast by the kind fixed there; the invoke result is dropped. The cast happens per value, so a
 * wrong handler type only fails when a value arrives.
 */
package app.callbacks6;

import app.donationhistory.ActionDispatchInvoker;
import app.belrora.BelroRaCallback;
import io.reactivex.functions.Consumer;
import jp.telrelia.app.ui.notification.NotificationListActivity;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each value by kind. Kinds 0, 4, 5, 6 and 7 and everything outside 0 to 8 use
 * BelroRaCallback. Kinds 1 and 3 use ActionDispatchInvoker, kind 2
 * FavoriteStatusDispatchReference, and kind 8 ReceiptHandler. A handler of another type makes the
 * cast throw ClassCastException on the first value.
 */
public final class SwitchConsumerZ implements Consumer {

    /**
     * Set once in the constructor, so every value from one instance takes the same branch.
     */
    public final int kind;
    public final Function1 handler;

    public SwitchConsumerZ(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function1 = this.handler;
        switch (kind) {
            case 0:
                ((BelroRaCallback) function1).invoke(value);
                break;
            // Kinds 1 and 3 also cast the value to app.flux2.Action.
            case 1:
                ((ActionDispatchInvoker) function1).invoke((app.flux2.Action) value);
                break;
            // There is no cast here: kind 2 calls the handler as a plain Function1, so any handler
            // works.
            case 2:
                function1.invoke(value);
                break;
            case 3:
                ((ActionDispatchInvoker) function1).invoke((app.flux2.Action) value);
                break;
            case 4:
                ((BelroRaCallback) function1).invoke(value);
                break;
            case 5:
                ((BelroRaCallback) function1).invoke(value);
                break;
            case 6:
                ((BelroRaCallback) function1).invoke(value);
                break;
            case 7:
                ((BelroRaCallback) function1).invoke(value);
                break;
            // Kind 8 likewise calls the handler uncast.
            case 8:
                function1.invoke(value);
                break;
            default:
                ((BelroRaCallback) function1).invoke(value);
                break;
        }
    }
}
