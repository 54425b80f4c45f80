/*
 * Bridges an RxJava stream to a Kotlin function. For every item, the id given at construction
 * picks which handler type is cast to, and the item is then passed on unchanged.
 */
package app.callbacks5;

import app.repo.auth.DispatchFunction;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.favorite.FavoriteListActivity;
import jp.telrelia.app.ui.main.MainActivity;

public final class ActionConsumerF implements Consumer {
    public final int $consumerId;
    public final kotlin.jvm.functions.Function1 $handler;

    public ActionConsumerF(int id, kotlin.jvm.functions.Function1 handler) {
        $consumerId = id;
        $handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 h = $handler;
        // Ids 0, 4, 6, 8, 9, 10 and every id outside 0–10, negatives included, need a
        // DispatchingFunction; only id 3 needs app.repo.auth.DispatchFunction.
        switch ($consumerId) {
            case 0:
                int i = MainActivity.DEFAULT_INDEX;
                ((DispatchingFunction) h).invoke(obj);
                return;
            case 1:
                // Ids 1, 2, 5 and 7 call through the Function1 interface, so they take any
                // handler; a wrong type on the other ids throws ClassCastException at the first
                // item.
                h.invoke(obj);
                return;
            case 2:
                h.invoke(obj);
                return;
            case 3:
                ((DispatchFunction) h).invoke(obj);
                return;
            case 4:
                ((DispatchingFunction) h).invoke(obj);
                return;
            case 5:
                h.invoke(obj);
                return;
            case 6:
                ((DispatchingFunction) h).invoke(obj);
                return;
            case 7:
                h.invoke(obj);
                return;
            case 8:
                ((DispatchingFunction) h).invoke(obj);
                return;
            case 9:
                ((DispatchingFunction) h).invoke(obj);
                return;
            case 10:
                ((DispatchingFunction) h).invoke(obj);
                return;
            default:
                ((DispatchingFunction) h).invoke(obj);
                return;
        }
    }
}
