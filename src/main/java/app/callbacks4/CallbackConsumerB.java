/*
 * RxJava Consumer that forwards each item to a Kotlin Function1 and discards its result. The item
 * reaches callback for every kind value, 5 included.
 */
package app.callbacks4;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.webview.WebViewFragment;

import kotlin.jvm.functions.Function1;

/**
 * 購読した値をコールバックに渡すだけのリスナー
 */
public final class CallbackConsumerB<T> implements Consumer<T> {
    public final int kind;
    public final Function1 callback;


    public CallbackConsumerB(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(T item) {
        if (kind == 5) {
            WebViewFragment.Companion companion = WebViewFragment.Companion;
        }
        callback.invoke(item);
    }
}
