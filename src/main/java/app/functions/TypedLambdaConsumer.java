/*
 * Wraps a Kotlin function as an RxJava Consumer. An int kind fixed at construction picks the
 * handler type the function is cast to, and the value is passed on uncast in every branch. Each
 * accept makes one invoke and returns.
 */
package app.functions;

import actions.ActionForwarder;

import app.callbacks6.ConditionHandler;

import app.calendar.listeners.ErrorRelayReference;

import app.navigation.FragmentReplaceAction;

import app.search.action.ActionDispatchBinding;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TypedLambdaConsumer implements Consumer
{
    public final Function1 function;
    /**
     * Selects the cast in accept; the function supplied with a kind must be that kind's handler
     * type.
     */
    public final int kind;

    public TypedLambdaConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    public final void accept(Object p0) {
        switch (kind) {
            // Kinds 0 and 4 both cast to ConditionHandler, so they behave the same way.
            case 0: {
                final ConditionHandler invoke = (ConditionHandler) function;
                invoke.invoke(p0);
                return;
            }
            case 1: {
                final ErrorRelayReference invoke2 = (ErrorRelayReference) function;
                invoke2.invoke(p0);
                return;
            }
            case 2: {
                // Kind 2 forwards through ActionForwarder, and kind 3 through
                // ActionDispatchBinding.
                final ActionForwarder invoke3 = (ActionForwarder) function;
                invoke3.invoke(p0);
                return;
            }
            case 3: {
                final ActionDispatchBinding invoke4 = (ActionDispatchBinding) function;
                invoke4.invoke(p0);
                return;
            }
            case 4: {
                final ConditionHandler invoke5 = (ConditionHandler) function;
                invoke5.invoke(p0);
                return;
            }
            // Every kind other than 0 to 4, negatives included, reaches FragmentReplaceAction. For
            // example, kind 5 or kind 99 behave the same way.
            default: {
                final FragmentReplaceAction invoke6 = (FragmentReplaceAction) function;
                invoke6.invoke(p0);
                return;
            }
        }
    }
}
