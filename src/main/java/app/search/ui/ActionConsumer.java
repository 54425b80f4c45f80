/*
 * Exposes a Kotlin one-argument function as an RxJava Consumer: accept hands each item to handler
 * unchanged and ignores what it returns. Every branch of the kind switch makes the same call. The
 * default branch also reads RegistrationActivity.requestCode, whose value never reaches handler.
 */
package app.search.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import jp.telrelia.app.ui.registration.RegistrationActivity;

public final class ActionConsumer implements Consumer {
    /**
     * Values 0 to 6 have their own branches; 7, larger values and negatives go to default.
     */
    public final int kind;

    public final Function1 handler;

    @Override
    public final void accept(Object obj) {
        // Read once into a local so every branch calls the same instance.
        Function1 handler = this.handler;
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
            case 6:
                {
                    handler.invoke(obj);
                    return;
                }
            default:
                {
                    int requestCode = RegistrationActivity.requestCode;
                    handler.invoke(obj);
                    return;
                }
        }
    }

    public ActionConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
