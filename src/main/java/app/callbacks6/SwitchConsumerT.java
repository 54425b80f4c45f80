/*
 * RxJava Consumer that forwards each value to its held Function1 after casting the handler to the
 * type selected by the kind given at construction; the invoke result is discarded. Kind 6 takes
 * any Function1. For the others, a handler of the wrong type throws ClassCastException on the
 * first value.
 */
package app.callbacks6;

import actions.ActionDispatchErrorSwitch;
import app.donationhistory.DispatchActionFunction;
import app.events.UnlistedCalendarResultHandler;
import app.home.tab.DispatchAcceptReference;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SwitchConsumerT implements Consumer {

    public final int kind;
    public final Function1 handler;

    public SwitchConsumerT(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function1 = this.handler;
        switch (this.kind) {
            // ActionHandler is not imported, so it is the type of that name in this package; kinds
            // 0, 1 and 3 use it.
            case 0:
                ((ActionHandler) function1).invoke(value);
                break;
            case 1:
                ((ActionHandler) function1).invoke(value);
                break;
            // Kinds 2 and 4 also cast the value to app.flux2.Action.
            case 2:
                ((DispatchActionFunction) function1).invoke((app.flux2.Action) value);
                break;
            case 3:
                ((ActionHandler) function1).invoke(value);
                break;
            case 4:
                ((DispatchActionFunction) function1).invoke((app.flux2.Action) value);
                break;
            case 5:
                ((ActionDispatchErrorSwitch) function1).invoke(value);
                break;
            case 6:
                function1.invoke(value);
                break;
            case 7:
                ((DispatchAcceptReference) function1).invoke(value);
                break;
            // Any kind above 7 or below 0 needs an UnlistedCalendarResultHandler.
            default:
                ((UnlistedCalendarResultHandler) function1).invoke(value);
                break;
        }
    }
}
