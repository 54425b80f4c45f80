package app.ui;

import app.callbacks3.CallbackDispatcher;
import app.api.flow.DispatchFunction;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.registration.RegistrationActivity;

/**
 * caseId picks the type the handler is cast to: 1 any Function1 (no cast), 4
 * DispatchFunction, 5 EventHandler, and 0, 2, 3 or anything else CallbackDispatcher. If the
 * handler passed in does not match, ClassCastException is thrown on the first value, not at
 * construction. Values are passed through unchanged.
 */
public final class ConsumerAdapter implements Consumer {
    public final int caseId;
    public final kotlin.jvm.functions.Function1 handler;

    public ConsumerAdapter(int caseId, kotlin.jvm.functions.Function1 handler) {
        this.caseId = caseId;
        this.handler = handler;
    }

    @Override
    public final void accept(Object p) {
        kotlin.jvm.functions.Function1 handler = this.handler;
        switch (this.caseId) {
            case 0: {
                int i = LoginActivity.DEFAULT_FLAG;
                CallbackDispatcher h = (CallbackDispatcher) handler;
                h.invoke(p);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1 h2 = handler;
                h2.invoke(p);
                return;
            }
            case 2: {
                CallbackDispatcher h3 = (CallbackDispatcher) handler;
                h3.invoke(p);
                return;
            }
            case 3: {
                CallbackDispatcher h4 = (CallbackDispatcher) handler;
                h4.invoke(p);
                return;
            }
            case 4: {
                DispatchFunction h5 = (DispatchFunction) handler;
                h5.invoke(p);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 h6 = handler;
                h6.invoke(p);
                return;
            }
            default: {
                int i2 = RegistrationActivity.requestCode;
                CallbackDispatcher h7 = (CallbackDispatcher) handler;
                h7.invoke(p);
                return;
            }
        }
    }
}
