/*
 * Passes each item from an RxJava stream to one Function1, cast by the constructor's int to the
 * type that branch expects. Cases 0, 1, 3 and the default cast to ResponseDispatcher, case 2 to
 * ReviewUpdateHandler, and case 4 calls the handler without a cast.
 */
package app.calendar.listeners;

import app.callbacks6.ResponseDispatcher;
import app.review.ReviewUpdateHandler;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.favorite.FavoriteListActivity;
import jp.telrelia.app.ui.notification.NotificationListActivity;

import kotlin.jvm.functions.Function1;

public final class EventConsumer implements Consumer {
    /**
     * Read only as the switch selector; values other than 0 to 4 take the ResponseDispatcher
     * default.
     */
    public final int arity;
    public final Function1 handler;

    public EventConsumer(int ordinal, Function1 function1) {
        this.arity = ordinal;
        this.handler = function1;
    }

    @Override
    public final void accept(Object value) {
        switch (this.arity) {
            case 0:
                ((ResponseDispatcher) handler).invoke(value);
                break;
            case 1:
                ((ResponseDispatcher) handler).invoke(value);
                break;
            case 2:
                ((ReviewUpdateHandler) handler).invoke(value);
                break;
            case 3:
                int i = NotificationListActivity.DEFAULT_ID;
                ((ResponseDispatcher) handler).invoke(value);
                break;
            case 4:
                handler.invoke(value);
                break;
            default:
                ((ResponseDispatcher) handler).invoke(value);
        }
    }
}
