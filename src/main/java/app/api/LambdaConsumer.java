/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer whose accept passes each item to
 * handler and discards the function's result. The kind field selects a switch branch, yet all
 * seven branches make the identical call.
 */
package app.api;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LambdaConsumer implements Consumer {
    /**
     * Kinds 0 to 5 have their own branches; 6, larger values and negatives all land in default.
     */
    public final int kind;

    /**
     * Called directly in every branch, so it has to be set before the first accept.
     */
    public final Function1 handler;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    handler.invoke(obj);
                    return;
                }
            case 1:
                {
                    handler.invoke(obj);
                    return;
                }
            case 2:
                {
                    handler.invoke(obj);
                    return;
                }
            case 3:
                {
                    handler.invoke(obj);
                    return;
                }
            case 4:
                {
                    handler.invoke(obj);
                    return;
                }
            case 5:
                {
                    handler.invoke(obj);
                    return;
                }
            default:
                {
                    handler.invoke(obj);
                    return;
                }
        }
    }

    public LambdaConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
