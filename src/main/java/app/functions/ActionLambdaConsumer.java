/*
 * Adapts one of several Kotlin function objects to an RxJava Consumer. The int kind given at
 * construction picks the cast applied to the stored function, and for some kinds also to the value
 * passed on. Each call to accept makes exactly one invoke and returns nothing.
 */
package app.functions;

import actions.ActionDispatchRef2;
import actions.ActionDispatchSwitch;
import actions.OneStopModeAcceptSwitch;

import app.config.ActionDispatchFunction;

import app.events.StateUpdater;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionLambdaConsumer implements Consumer
{
    public final Function1 function;
    /**
     * Picks the branch in accept; the function passed in must be the type that branch casts to, or
     * accept throws ClassCastException.
     */
    public final int kind;

    public ActionLambdaConsumer(int k, Function1 f)
    {
        this.kind = k;
        this.function = f;
    }

    public final void accept(Object p0)
    {
        // Kinds 0, 1 and 3 all go to UiActionHandler. Kinds 2, 5 and 6 also cast the value to
        // app.flux2.Action, so any other value fails there.
        switch (this.kind)
        {
            case 0 :
                final UiActionHandler invoke0 = (UiActionHandler)this.function;
                invoke0.invoke(p0);
                return;
            case 1 :
                final UiActionHandler invoke1 = (UiActionHandler)this.function;
                invoke1.invoke(p0);
                return;
            case 2 :
                final ActionDispatchFunction invoke2 = (ActionDispatchFunction)this.function;
                invoke2.invoke((app.flux2.Action) p0);
                return;
            case 3 :
                final UiActionHandler invoke3 = (UiActionHandler)this.function;
                invoke3.invoke(p0);
                return;
            case 4 :
                final ActionDispatchSwitch invoke4 = (ActionDispatchSwitch)this.function;
                invoke4.invoke(p0);
                return;
            case 5 :
                final ActionDispatchRef2 invoke5 = (ActionDispatchRef2)this.function;
                invoke5.invoke((app.flux2.Action) p0);
                return;
            case 6 :
                final app.repo.user.ActionDispatchFunction invoke6 = (app.repo.user.ActionDispatchFunction)this.function;
                invoke6.invoke((app.flux2.Action) p0);
                return;
            case 7 :
                final StateUpdater invoke7 = (StateUpdater)this.function;
                invoke7.invoke(p0);
                return;
            // Catches every kind outside 0 to 7, negative values included. For example, kind 8 or
            // kind -1 both invoke OneStopModeAcceptSwitch.
            default :
                final OneStopModeAcceptSwitch invoke8 = (OneStopModeAcceptSwitch)this.function;
                invoke8.invoke(p0);
        }

    }
}
