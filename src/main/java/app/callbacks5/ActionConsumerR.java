/*
 * Dispatches stream items to one Kotlin handler, where the id passed at construction selects among
 * thirteen numbered cases and a default. Each case casts the handler to the type it expects. The
 * item itself is passed uncast, and whatever the handler returns is discarded.
 */
package app.callbacks5;

import app.callbacks2.CallbackDispatcher;
import app.dispatch.ResultHandler;
import app.events.CalendarActionHandler;
import app.functions.HomeDispatchFunction;
import app.onestop2.LoadingState;
import app.belrora.ClickActionCallback;
import app.ui.home.ActionFunction;

import actions.DispatchAdapter;
import actions.ResultAcceptSwitch;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.onestop.OneStopActivity;
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;

public final class ActionConsumerR implements Consumer {
    public final int $consumerId;
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerR(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        // The handler is read once into a local before branching.
        kotlin.jvm.functions.Function1 h = $handler;
        // ResultHandler serves ids 0, 1, 2, 5 and 7; HomeDispatchFunction serves 3, ActionFunction
        // 4, CallbackDispatcher 6, DispatchAdapter 8, ResultAcceptSwitch 11 and
        // CalendarActionHandler 12.
        switch ($consumerId) {
            case 0:
                ((ResultHandler) h).invoke(obj);
                return;
            case 1:
                ((ResultHandler) h).invoke(obj);
                return;
            case 2:
                ((ResultHandler) h).invoke(obj);
                return;
            case 3:
                ((HomeDispatchFunction) h).invoke(obj);
                return;
            case 4:
                ((ActionFunction) h).invoke(obj);
                return;
            case 5:
                ((ResultHandler) h).invoke(obj);
                return;
            case 6:
                ((CallbackDispatcher) h).invoke(obj);
                return;
            case 7:
                ((ResultHandler) h).invoke(obj);
                return;
            case 8:
                ((DispatchAdapter) h).invoke(obj);
                return;
            case 9:
                // The handler classes of ids 9 and 10 are not in the tree, so any handler is called.
                h.invoke(obj);
                return;
            case 10:
                h.invoke(obj);
                return;
            case 11:
                ((ResultAcceptSwitch) h).invoke(obj);
                return;
            case 12:
                ((CalendarActionHandler) h).invoke(obj);
                return;
            // Any id below 0 or above 12 lands here and needs a ClickActionCallback; for example,
            // id 13 holding a ResultHandler throws ClassCastException on its first item.
            default:
                int i2 = MailRegistrationSuccessActivity.requestCode;
                ((ClickActionCallback) h).invoke(obj);
                return;
        }
    }
}
