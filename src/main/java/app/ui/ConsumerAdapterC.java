/*
 * RxJava Consumer that forwards each value unchanged to its Kotlin Function1 handler, using caseId
 * to pick the cast applied first. Cases 0, 1, 6, 8, 9 and any other id cast to the
 * CallbackDispatcher in app.callbacks2. Cases 2 and 3 cast to ContributionYearLambda, case 7 to
 * DispatchAction, and cases 4 and 5 invoke the handler uncast.
 */
package app.ui;

import app.api.flow.ActionCreator.DispatchAction;
import app.callbacks2.CallbackDispatcher;
import app.functions.ContributionYearLambda;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.main.MainActivity;
import jp.telrelia.app.ui.webview.WebViewActivity;

public final class ConsumerAdapterC implements Consumer {
    public final int caseId;
    /**
     * No type check is made here; a handler that does not fit caseId is only detected when accept
     * casts it.
     */
    public final kotlin.jvm.functions.Function1 handler;

    public ConsumerAdapterC(int caseId, kotlin.jvm.functions.Function1 handler) {
        this.caseId = caseId;
        this.handler = handler;
    }

    @Override
    public final void accept(Object p) {
        kotlin.jvm.functions.Function1 handler = this.handler;
        // Each case invokes the handler exactly once and returns, so no case falls through to
        // another.
        switch (this.caseId) {
            case 0: {
                int i = LoginActivity.DEFAULT_FLAG;
                // This CallbackDispatcher comes from app.callbacks2, so a dispatcher from another
                // package with the same simple name will not pass this cast.
                CallbackDispatcher h = (CallbackDispatcher) handler;
                h.invoke(p);
                return;
            }
            case 1: {
                int i2 = MainActivity.DEFAULT_INDEX;
                CallbackDispatcher h2 = (CallbackDispatcher) handler;
                h2.invoke(p);
                return;
            }
            case 2: {
                // Ids 2 and 3 both require a ContributionYearLambda handler.
                ContributionYearLambda h3 = (ContributionYearLambda) handler;
                h3.invoke(p);
                return;
            }
            case 3: {
                ContributionYearLambda h4 = (ContributionYearLambda) handler;
                h4.invoke(p);
                return;
            }
            case 4: {
                // Ids 4 and 5 accept any Function1, so they cannot fail on the cast.
                kotlin.jvm.functions.Function1 h5 = handler;
                h5.invoke(p);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 h6 = handler;
                h6.invoke(p);
                return;
            }
            case 6: {
                CallbackDispatcher h7 = (CallbackDispatcher) handler;
                h7.invoke(p);
                return;
            }
            case 7: {
                // Only id 7 requires a DispatchAction.
                DispatchAction h8 = (DispatchAction) handler;
                h8.invoke(p);
                return;
            }
            case 8: {
                int i3 = WebViewActivity.NO_VALUE;
                CallbackDispatcher h9 = (CallbackDispatcher) handler;
                h9.invoke(p);
                return;
            }
            case 9: {
                CallbackDispatcher h10 = (CallbackDispatcher) handler;
                h10.invoke(p);
                return;
            }
            // Any id above 9 or below 0 is handled like 0, 1, 6, 8 and 9, and needs a
            // CallbackDispatcher.
            default: {
                CallbackDispatcher h11 = (CallbackDispatcher) handler;
                h11.invoke(p);
                return;
            }
        }
    }
}
