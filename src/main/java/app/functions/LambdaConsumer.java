/*
 * Wraps a Kotlin function as an RxJava Consumer and picks the cast for it by an int kind. Each
 * accept makes exactly one invoke and ignores the result.
 */
package app.functions;

import actions.OrderListActionDispatchSwitch;

import app.callbacks5.DispatchFunction;
import app.donation.ScreenStateHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LambdaConsumer implements Consumer
{
    public final Function1 function;
    public final int kind;

    public LambdaConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    public final void accept(Object p0) {
        // Kinds 0, 1, 2 and 6, and every unlisted kind, treat the function as ScreenStateHandler.
        // For example, kind 7 or kind -3 both reach the default.
        switch (kind) {
            case 0: {
                ((ScreenStateHandler) function).invoke(p0);
                return;
            }
            case 1: {
                ((ScreenStateHandler) function).invoke(p0);
                return;
            }
            case 2: {
                ((ScreenStateHandler) function).invoke(p0);
                return;
            }
            case 3: {
                ((OrderListActionDispatchSwitch) function).invoke((app.flux2.Action) p0);
                return;
            }
            case 4: {
                ((DispatchFunction) function).invoke(p0);
                return;
            }
            case 5: {
                // Calls through plain Function1, so any function type is accepted for this kind.
                function.invoke(p0);
                return;
            }
            case 6: {
                ((ScreenStateHandler) function).invoke(p0);
                return;
            }
            default: {
                ((ScreenStateHandler) function).invoke(p0);
                return;
            }
        }
    }
}
