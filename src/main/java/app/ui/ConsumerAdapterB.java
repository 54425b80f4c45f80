/*
 * RxJava Consumer that passes each value unchanged to a Kotlin Function1, with caseId deciding
 * which type the handler is cast to before invoke. Cases 0, 2, 5 and 7 call the handler as a plain
 * Function1. Case 6 casts it to ResultAcceptSwitch, and case 8 to the DispatchFunction in
 * app.callbacks5. Cases 1, 3, 4, 9, 10 and every other id cast it to MultiCaseHandler.
 */
package app.ui;

import app.callbacks.MultiCaseHandler;
import app.callbacks5.DispatchFunction;
import app.notification.NotificationSettingSubscribeAction;
import actions.ResultAcceptSwitch;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.login.LoginActivity;

public final class ConsumerAdapterB implements Consumer {
    public final int caseId;
    /**
     * Stored without a type check, so a handler that does not match caseId still constructs
     * normally.
     */
    public final kotlin.jvm.functions.Function1 handler;

    public ConsumerAdapterB(int caseId, kotlin.jvm.functions.Function1 handler) {
        this.caseId = caseId;
        this.handler = handler;
    }

    @Override
    public final void accept(Object p) {
        kotlin.jvm.functions.Function1 handler = this.handler;
        // A wrong pairing of caseId and handler surfaces only when a value arrives, as a
        // ClassCastException thrown inside accept.
        switch (this.caseId) {
            case 0: {
                int i = LoginActivity.DEFAULT_FLAG;
                kotlin.jvm.functions.Function1 h = handler;
                h.invoke(p);
                return;
            }
            case 1: {
                // The handler must be a MultiCaseHandler for ids 1, 3, 4, 9, 10 and the default.
                MultiCaseHandler multiCaseHandler = (MultiCaseHandler) handler;
                multiCaseHandler.invoke(p);
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function1 h2 = handler;
                h2.invoke(p);
                return;
            }
            case 3: {
                MultiCaseHandler multiCaseHandler2 = (MultiCaseHandler) handler;
                multiCaseHandler2.invoke(p);
                return;
            }
            case 4: {
                MultiCaseHandler multiCaseHandler3 = (MultiCaseHandler) handler;
                multiCaseHandler3.invoke(p);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 h3 = handler;
                h3.invoke(p);
                return;
            }
            case 6: {
                // Only id 6 requires a ResultAcceptSwitch.
                ResultAcceptSwitch h4 = (ResultAcceptSwitch) handler;
                h4.invoke(p);
                return;
            }
            case 7: {
                kotlin.jvm.functions.Function1 h5 = handler;
                h5.invoke(p);
                return;
            }
            case 8: {
                // Only id 8 requires this DispatchFunction type.
                DispatchFunction h6 = (DispatchFunction) handler;
                h6.invoke(p);
                return;
            }
            case 9: {
                MultiCaseHandler multiCaseHandler4 = (MultiCaseHandler) handler;
                multiCaseHandler4.invoke(p);
                return;
            }
            case 10: {
                MultiCaseHandler multiCaseHandler5 = (MultiCaseHandler) handler;
                multiCaseHandler5.invoke(p);
                return;
            }
            // Ids outside 0 to 10, including negatives, land here and need a MultiCaseHandler.
            default: {
                MultiCaseHandler multiCaseHandler6 = (MultiCaseHandler) handler;
                multiCaseHandler6.invoke(p);
                return;
            }
        }
    }
}
