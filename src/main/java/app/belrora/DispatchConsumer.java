package app.belrora;

import io.reactivex.functions.Consumer;

import va.l_2;

public final class DispatchConsumer<T> implements Consumer<T> {

    public final int kind;
    public final l_2 callback;

    public DispatchConsumer(int kind, l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Forwards each item to callback unchanged; kind does not affect dispatch.
     */
    @Override
    public void accept(T item) {
        callback.invoke(item);
    }
}
