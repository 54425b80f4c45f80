/*
 * RxJava Consumer that forwards each value unchanged to its Kotlin Function1 handler, with caseId
 * choosing the cast applied first. Cases 0, 1, 2, 6 and any other id cast to ActionDispatcher.
 * Case 3 casts to UiActionHandler, and cases 4 and 5 call the handler uncast.
 */
package app.ui;

import app.callbacks2.ActionDispatcher;
import app.functions.UiActionHandler;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.webview.WebViewFragment;

public final class ConsumerAdapterD implements Consumer {
    public final int caseId;
    /**
     * Stored unchecked, so a mismatch with caseId throws ClassCastException from accept rather
     * than from the constructor.
     */
    public final kotlin.jvm.functions.Function1 handler;

    public ConsumerAdapterD(int caseId, kotlin.jvm.functions.Function1 handler) {
        this.caseId = caseId;
        this.handler = handler;
    }

    @Override
    public final void accept(Object p) {
        kotlin.jvm.functions.Function1 handler = this.handler;
        // Each case invokes the handler once and returns.
        switch (this.caseId) {
            case 0: {
                int i = LoginActivity.DEFAULT_FLAG;
                ActionDispatcher actionDispatcher = (ActionDispatcher) handler;
                actionDispatcher.invoke(p);
                return;
            }
            case 1: {
                ActionDispatcher actionDispatcher2 = (ActionDispatcher) handler;
                actionDispatcher2.invoke(p);
                return;
            }
            case 2: {
                ActionDispatcher actionDispatcher3 = (ActionDispatcher) handler;
                actionDispatcher3.invoke(p);
                return;
            }
            case 3: {
                WebViewFragment.Companion companion = WebViewFragment.Companion;
                // Only id 3 requires a UiActionHandler.
                UiActionHandler uiActionHandler = (UiActionHandler) handler;
                uiActionHandler.invoke(p);
                return;
            }
            case 4: {
                // Ids 4 and 5 take any Function1, so they never fail on a cast.
                handler.invoke(p);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 resultHandler = handler;
                resultHandler.invoke(p);
                return;
            }
            case 6: {
                ActionDispatcher actionDispatcher4 = (ActionDispatcher) handler;
                actionDispatcher4.invoke(p);
                return;
            }
            // Ids above 6 or below 0 need an ActionDispatcher, like 0, 1, 2 and 6.
            default: {
                ActionDispatcher actionDispatcher5 = (ActionDispatcher) handler;
                actionDispatcher5.invoke(p);
                return;
            }
        }
    }
}
