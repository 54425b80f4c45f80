/*
 * Function0 that runs the given FileChooserAction and, when it returns false, hands null to the
 * ValueCallback.
 */
package app.messaging;

import android.webkit.ValueCallback;

public final class CallbackIfFalseAction implements kotlin.jvm.functions.Function0 {

    public final FileChooserAction condition;
    public final ValueCallback callback;

    public CallbackIfFalseAction(FileChooserAction condition, ValueCallback callback) {
        super();
        this.condition = condition;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The result is unboxed from Boolean, so a null result throws NullPointerException.
        if (!(Boolean) this.condition.invoke()) {
            this.callback.onReceiveValue(null);
        }
        return ia.r_2.a;
    }
}
