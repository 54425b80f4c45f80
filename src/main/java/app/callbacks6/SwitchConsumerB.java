/*
 * RxJava Consumer that passes each value to its held Function1 after casting the handler to the
 * type its construction-time kind requires. That is MultiCaseFunction for 0 and 3,
 * DispatchOrAcceptErrorFunction for 2, and any Function1 for 1.
 */
package app.callbacks6;

import app.callbacks.MultiCaseFunction;
import app.callbacks3.UiActionHandler;
import app.donationhistory.DispatchOrAcceptErrorFunction;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SwitchConsumerB implements Consumer {

    public final int kind;
    public final Function1 handler;

    public SwitchConsumerB(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function1 = this.handler;
        switch (this.kind) {
            case 0:
                ((MultiCaseFunction) function1).invoke(value);
                break;
            case 1:
                function1.invoke(value);
                break;
            case 2:
                ((DispatchOrAcceptErrorFunction) function1).invoke(value);
                break;
            case 3:
                ((MultiCaseFunction) function1).invoke(value);
                break;
            // Kind 4 and every other value, negatives included, need a UiActionHandler or throw
            // ClassCastException.
            default:
                ((UiActionHandler) function1).invoke(value);
                break;
        }
    }
}
