/*
 * Turns a Kotlin handler plus an integer id into an RxJava Consumer. On each item the id selects
 * which handler type to cast to, and two ids also cast the item to app.flux2.Action.
 */
package app.callbacks5;

import app.dispatch.ActivityActionHandler;
import app.dispatch.ResultHandler;
import app.dispatch.UiActionHandler;
import app.events.ActionHandler;
import app.events.MonthlyCalendarMergeHandler;

import actions.ActionDispatchDualSwitch;
import actions.OrderListActionDispatchSwitch;

import app.flux2.Action;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;

public final class ActionConsumerS implements Consumer {
    public final int $consumerId;
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerS(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 h = $handler;
        // ActivityActionHandler serves ids 0, 2, 3 and any id outside 0–8; ResultHandler serves id
        // 1, UiActionHandler 6, app.events.ActionHandler 7 and MonthlyCalendarMergeHandler 8.
        switch ($consumerId) {
            case 0:
                ((ActivityActionHandler) h).invoke(obj);
                return;
            case 1:
                ((ResultHandler) h).invoke(obj);
                return;
            case 2:
                ((ActivityActionHandler) h).invoke(obj);
                return;
            case 3:
                ((ActivityActionHandler) h).invoke(obj);
                return;
            // Ids 4 and 5 need an Action item as well as an ActionDispatchDualSwitch or
            // OrderListActionDispatchSwitch handler; any other non-null item throws
            // ClassCastException before the handler runs.
            case 4:
                ((ActionDispatchDualSwitch) h).invoke((Action) obj);
                return;
            case 5:
                ((OrderListActionDispatchSwitch) h).invoke((Action) obj);
                return;
            case 6:
                ((UiActionHandler) h).invoke(obj);
                return;
            case 7:
                ((ActionHandler) h).invoke(obj);
                return;
            case 8:
                ((MonthlyCalendarMergeHandler) h).invoke(obj);
                return;
            default:
                int i = MailRegistrationSuccessActivity.requestCode;
                ((ActivityActionHandler) h).invoke(obj);
                return;
        }
    }
}
