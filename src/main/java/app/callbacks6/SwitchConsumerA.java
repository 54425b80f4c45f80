/*
 * RxJava Consumer that forwards each emitted value to one held Kotlin Function1. The kind, fixed
 * at construction, chooses the type the handler is cast to before invoke. The handler's return
 * value is dropped. A ClassCastException from a mismatched handler or value, or any exception the
 * handler throws, is not caught in accept.
 */
package app.callbacks6;

import app.donationhistory.ActionDispatchInvokerWithCases;
import app.flux2.Action;
import app.home.tab.DispatchAcceptReference;
import app.home.ui.ActionHandlerFunction;
import donation.ui.FlagSetterAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SwitchConsumerA implements Consumer {

    /**
     * Read on every accept but set only in the constructor, so all values from one instance take
     * the same branch.
     */
    public final int kind;
    public final Function1 handler;

    public SwitchConsumerA(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 h = this.handler;
        // Kinds 0, 3, 4, 6, 9, 11 and 13 and every value outside 0 to 13, negatives included, go
        // to ActionInvoker. Kinds 1, 5 and 12 take any handler; the others need their own type.
        switch (kind) {
            // ActionInvoker is not imported, so it resolves to the type of that name in this
            // package.
            case 0:
                ((ActionInvoker) h).invoke(value);
                break;
            case 1:
                h.invoke(value);
                break;
            // The value is cast to Boolean as well, so a non-Boolean emission throws even with a
            // FlagSetterAdapter handler.
            case 2:
                ((FlagSetterAdapter) h).invoke((Boolean) value);
                break;
            case 3:
                ((ActionInvoker) h).invoke(value);
                break;
            case 4:
                ((ActionInvoker) h).invoke(value);
                break;
            case 5:
                h.invoke(value);
                break;
            case 6:
                ((ActionInvoker) h).invoke(value);
                break;
            // The value must also be an app.flux2.Action.
            case 7:
                ((ActionDispatchInvokerWithCases) h).invoke((Action) value);
                break;
            case 8:
                ((DispatchAcceptReference) h).invoke(value);
                break;
            case 9:
                ((ActionInvoker) h).invoke(value);
                break;
            case 10:
                ((ActionHandlerFunction) h).invoke(value);
                break;
            case 11:
                ((ActionInvoker) h).invoke(value);
                break;
            case 12:
                h.invoke(value);
                break;
            case 13:
                ((ActionInvoker) h).invoke(value);
                break;
            default:
                ((ActionInvoker) h).invoke(value);
                break;
        }
    }

}
