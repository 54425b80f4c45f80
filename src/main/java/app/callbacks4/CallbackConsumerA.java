/*
 * Each item goes unchanged to callback whatever kind holds, and the Function1 result is discarded.
 */
package app.callbacks4;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * 購読した値をコールバックに渡すだけのリスナー
 */
public final class CallbackConsumerA<T> implements Consumer<T> {
    public final int kind;
    public final Function1 callback;

    public CallbackConsumerA(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(T item) {
        callback.invoke(item);
    }
}
