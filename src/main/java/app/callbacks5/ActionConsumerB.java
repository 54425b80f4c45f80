/*
 * Adapts one Kotlin single-argument function to an RxJava Consumer. Each accept passes the item to
 * the handler, and the id fixed at construction chooses which handler type to cast to first.
 */
package app.callbacks5;

import app.events.AcceptNewsPageAdapter;
import app.functions.HomeDispatchFunction;

import actions.ActionDispatchErrorSwitch;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.model.notification.NewsPageItem;
import jp.telrelia.app.ui.favorite.FavoriteListActivity;

public final class ActionConsumerB implements Consumer {
    public final int $consumerId;
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerB(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 h = $handler;
        // Ids 0, 5 and any id outside 0–5 need a ViewActionHandler; 2 needs a
        // HomeDispatchFunction, 3 an ActionDispatchErrorSwitch and 4 an AcceptNewsPageAdapter. A
        // mismatch throws ClassCastException only when an item arrives.
        switch ($consumerId) {
            case 0:
                ((ViewActionHandler) h).invoke(obj);
                return;
            case 1:
                // Its handler class (DispatchRequestFunction) is not in the tree, so any handler is called.
                h.invoke(obj);
                return;
            case 2:
                ((HomeDispatchFunction) h).invoke(obj);
                return;
            case 3:
                ((ActionDispatchErrorSwitch) h).invoke(obj);
                return;
            // Id 4 alone also casts the item, to NewsPageItem; a null item passes that cast.
            case 4:
                ((AcceptNewsPageAdapter) h).invoke((NewsPageItem) obj);
                return;
            case 5:
                ((ViewActionHandler) h).invoke(obj);
                return;
            default:
                ((ViewActionHandler) h).invoke(obj);
                return;
        }
    }
}
