/*
 * RxJava Consumer that forwards each value to its held Function1, cast to the handler type the
 * constructor's kind selects; the invoke result is dropped. A handler of the wrong type throws
 * ClassCastException on the first value, not at construction.
 */
package app.callbacks6;

import actions.ActionHandlerAdapter;
import app.api.mapper.ActionDispatchAdapter;
import app.callbacks.ActionHandler;
import app.donationhistory.DispatchActionFunctionAlt;
import app.flux2.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SwitchConsumerC implements Consumer {

    public final int kind;
    public final Function1 handler;

    public SwitchConsumerC(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.handler;
        switch (this.kind) {
            // Kinds 0, 2 and 6, and every value outside 0 to 6, use the ActionHandler from
            // app.callbacks.
            case 0:
                ((ActionHandler) function).invoke(value);
                break;
            case 1:
                // Its handler class (TokenDispatcher) is not in the tree, so any handler is called.
                function.invoke(value);
                break;
            case 2:
                ((ActionHandler) function).invoke(value);
                break;
            // Kinds 3 and 5 also cast the value to Action, so other emissions throw.
            case 3:
                ((ActionDispatchAdapter) function).invoke((Action) value);
                break;
            // ActionHandlerAdapter receives the value uncast.
            case 4:
                ((ActionHandlerAdapter) function).invoke(value);
                break;
            case 5:
                ((DispatchActionFunctionAlt) function).invoke((Action) value);
                break;
            case 6:
                ((ActionHandler) function).invoke(value);
                break;
            default:
                ((ActionHandler) function).invoke(value);
                break;
        }
    }
}
