/*
 * RxJava Consumer that hands each item to a Kotlin Function1 and drops its result; accept never
 * reads kind.
 */
package app.belrora;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DispatchConsumer<T> implements Consumer<T> {

    public final int kind;
    public final Function1 callback;

    public DispatchConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(T item) {
        callback.invoke(item);
    }
}
