/*
 * RxJava Consumer that forwards each value to its held Function1, cast to the handler type picked
 * by the constructor's kind, and discards the result. Every branch casts, so each kind accepts
 * only its own handler type. A mismatch throws ClassCastException on the first value.
 */
package app.callbacks6;

import app.callbacks2.ActionDispatcher;
import app.calendar.listeners.UnitRelayReference;
import app.donation.ScreenEventHandler;
import app.donationhistory.DispatchErrorFunction;
import app.home.calendar.UnlistedLoadResultHandler;
import app.search.ui.ActionFunction;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SwitchConsumerJ implements Consumer {

    public final int kind;
    public final Function1 handler;

    public SwitchConsumerJ(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function1 = this.handler;
        switch (this.kind) {
            // ResponseDispatcher and ErrorHandler are not imported, so they resolve to the types
            // of those names in this package.
            case 0:
                ((ResponseDispatcher) function1).invoke(value);
                break;
            case 1:
                ((ActionDispatcher) function1).invoke(value);
                break;
            case 2:
                ((DispatchErrorFunction) function1).invoke(value);
                break;
            case 3:
                ((ActionFunction) function1).invoke(value);
                break;
            // Kinds 4 and 6 share ScreenEventHandler.
            case 4:
                ((ScreenEventHandler) function1).invoke(value);
                break;
            case 5:
                ((UnitRelayReference) function1).invoke(value);
                break;
            case 6:
                ((ScreenEventHandler) function1).invoke(value);
                break;
            case 7:
                ((UnlistedLoadResultHandler) function1).invoke(value);
                break;
            // Reached by any kind below 0 or above 7.
            default:
                ((ErrorHandler) function1).invoke(value);
                break;
        }
    }
}
