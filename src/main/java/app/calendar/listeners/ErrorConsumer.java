/*
 * Hands each item from an RxJava stream to one Function1, first casting the handler to the subtype
 * the constructor's int selects. Cases 0 to 2 cast to ActionDispatcher, cases 3 and 4 to their own
 * handler types, and any other value calls the handler uncast.
 */
package app.calendar.listeners;

import app.callbacks6.ActionDispatcher;
import app.events.HomeResponseHandler;
import app.events.ResultHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements Consumer {
    /**
     * Only selects the cast; a handler of the wrong type makes accept throw ClassCastException.
     */
    public final int argumentIndex;
    public final Function1 handler;

    public ErrorConsumer(int ordinal, Function1 function1) {
        this.argumentIndex = ordinal;
        this.handler = function1;
    }

    @Override
    public final void accept(Object value) {
        switch (this.argumentIndex) {
            case 0:
                ((ActionDispatcher) this.handler).invoke(value);
                break;
            case 1:
                ((ActionDispatcher) this.handler).invoke(value);
                break;
            case 2:
                ((ActionDispatcher) this.handler).invoke(value);
                break;
            case 3:
                ((ResultHandler) this.handler).invoke(value);
                break;
            case 4:
                ((HomeResponseHandler) this.handler).invoke(value);
                break;
            default:
                this.handler.invoke(value);
                break;
        }
    }
}
