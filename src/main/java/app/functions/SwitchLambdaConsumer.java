/*
 * Adapts a Kotlin function to an RxJava Consumer, with an int kind set at construction choosing
 * the cast applied before the call. Each accept makes one invoke and returns, and a function whose
 * type does not match its kind throws ClassCastException.
 */
package app.functions;

import actions.OneStopModeAcceptSwitch;

import app.donationhistory.ActionDispatchInvokerSimple;

import app.onboarding.TermsToggleHandler;

import app.belrora.ClickActionCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchLambdaConsumer implements Consumer
{
    public final Function1 function;
    public final int kind;

    public SwitchLambdaConsumer(int k, Function1 f) {
        this.kind = k;
        this.function = f;
    }

    public final void accept(Object param) {
        switch (this.kind){
            // Kind 0 relies on ShowDialogAction to cast the value to Boolean itself.
            case 0:
                final ShowDialogAction invoke0 = (ShowDialogAction) this.function;
                 invoke0.invoke(param);
                return;
            case 1:
                // Kind 1 goes through plain Function1, so any function type fits.
                final kotlin.jvm.functions.Function1 invoke1 = this.function;
                invoke1.invoke(param);
                return;
            case 2:
                final ActionDispatchInvokerSimple invoke2 = (ActionDispatchInvokerSimple) this.function;
                // Kind 2 also needs the value to be an app.flux2.Action.
                invoke2.invoke((app.flux2.Action) param);
                return;
            case 3:
                final TermsToggleHandler invoke3 = (TermsToggleHandler) this.function;
                // Kind 3 unboxes to Boolean before the call, so a non-Boolean value fails here
                // instead of inside the handler.
                invoke3.invoke((Boolean) param);
                return;
            case 4:
                final OneStopModeAcceptSwitch invoke4 = (OneStopModeAcceptSwitch) this.function;
                invoke4.invoke(param);
                return;
            case 5:
                final ClickActionCallback invoke5 = (ClickActionCallback) this.function;
                invoke5.invoke(param);
                return;
            // Kind 5 and every other kind, negatives included, go to ClickActionCallback. For
            // example, kind 6 behaves exactly like kind 5.
            default:
                final ClickActionCallback invoke6 = (ClickActionCallback) this.function;
                invoke6.invoke(param);
                return;
        }
    }
}
