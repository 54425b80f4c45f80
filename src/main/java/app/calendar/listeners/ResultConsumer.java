/*
 * Forwards each item from an RxJava stream to one Function1 handler, with the int fixed at
 * construction choosing the type the handler is cast to before the call. A handler that does not
 * match its branch's cast makes accept throw ClassCastException.
 */
package app.calendar.listeners;

import actions.ActionDispatchErrorSwitch;
import actions.ResultHandler;

import app.callbacks3.UiActionHandler;
import app.events.BadgeReviewHandler;
import app.events.OrderIdSubscriber;
import app.home.tab.DispatchActionReference;
import app.repo.auth.DispatchFunction;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity;
import jp.telrelia.app.ui.registration.RegistrationActivity;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer {
    /**
     * Branch selector for accept; any value below 0 or above 12 uses the default branch.
     */
    public final int arity;
    /**
     * Every branch calls it with the item; only the cast in front of the call differs.
     */
    public final Function1 handler;

    public ResultConsumer(int ordinal, Function1 function1) {
        this.arity = ordinal;
        this.handler = function1;
    }

    @Override
    public final void accept(Object value) {
        switch (this.arity) {
            // Cases 0 and default take UiActionHandler, 4 any handler (CompletableLoader hands it CompletableDispatchRef), and 5 and 8 share
            // DispatchActionReference. Cases 3 and 12 use actions.ResultHandler, not the
            // app.events one.
            case 0:
                ((UiActionHandler) this.handler).invoke(value);
                break;
            // Cases 1, 6 and 11 call the handler with no cast, so any Function1 works there.
            case 1:
                this.handler.invoke(value);
                break;
            case 2:
                ((ActionDispatchErrorSwitch) this.handler).invoke(value);
                break;
            case 3:
                ((ResultHandler) this.handler).invoke(value);
                break;
            case 4:
                this.handler.invoke(value);
                break;
            // The item, not just the handler, is cast to app.flux2.Action here; any other item
            // type throws.
            case 5:
                ((DispatchActionReference) this.handler).invoke((app.flux2.Action) value);
                break;
            case 6:
                this.handler.invoke(value);
                break;
            case 7:
                ((DispatchFunction) this.handler).invoke(value);
                break;
            case 8:
                ((DispatchActionReference) this.handler).invoke((app.flux2.Action) value);
                break;
            // Cases 9 and 10 each cast to a type no other branch uses.
            case 9:
                ((BadgeReviewHandler) this.handler).invoke(value);
                break;
            case 10:
                ((OrderIdSubscriber) this.handler).invoke(value);
                break;
            case 11:
                this.handler.invoke(value);
                break;
            case 12:
                ((ResultHandler) this.handler).invoke(value);
                break;
            default:
                int i2 = RegistrationActivity.REQUEST_CODE;
                ((UiActionHandler) this.handler).invoke(value);
        }
    }
}
