/*
 * RxJava Consumer that forwards each value to its held Function1, casting the handler to the type
 * its construction-time kind needs. ResultHandler serves kinds 0, 2, 3, 5 and 8 and every value
 * outside 0 to 8. A mismatched handler throws ClassCastException when the first value arrives.
 */
package app.callbacks6;

import actions.PasswordActionDispatchFunction;
import app.callbacks5.ResultHandler;
import io.reactivex.functions.Consumer;
import jp.telrelia.app.ui.splash.SplashActivity;
import kotlin.jvm.functions.Function1;

public final class SwitchConsumerN implements Consumer {

    public final int kind;
    public final Function1 handler;

    public SwitchConsumerN(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function1 = this.handler;
        switch (this.kind) {
            case 0:
                ((ResultHandler) function1).invoke(value);
                break;
            // Kinds 1, 6 and 7 call the handler without a cast, so any Function1 fits.
            case 1:
                function1.invoke(value);
                break;
            case 2:
                ((ResultHandler) function1).invoke(value);
                break;
            case 3:
                ((ResultHandler) function1).invoke(value);
                break;
            // The value is also cast to app.flux2.Action.
            case 4:
                ((PasswordActionDispatchFunction) function1).invoke((app.flux2.Action) value);
                break;
            case 5:
                // This has the same effect as the other ResultHandler kinds, written with a local
                // variable.
                ResultHandler resultFunction = (ResultHandler) function1;
                resultFunction.invoke(value);
                break;
            case 6:
                function1.invoke(value);
                break;
            case 7:
                function1.invoke(value);
                break;
            case 8:
                ((ResultHandler) function1).invoke(value);
                break;
            default:
                ((ResultHandler) function1).invoke(value);
                break;
        }
    }
}
