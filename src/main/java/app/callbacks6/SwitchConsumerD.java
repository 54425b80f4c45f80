package app.callbacks6;

import app.callbacks.MultiCaseHandler;
import app.callbacks5.DispatchFunction;
import app.donationhistory.ActionDispatchInvokerSimple;
import app.events.FavoriteBadgeHandler;
import app.review.ReviewUpdateHandler;
import io.reactivex.functions.Consumer;
import jp.telrelia.app.ui.favorite.FavoriteListActivity;
import jp.telrelia.app.ui.registration.RegistrationActivity;
import kotlin.jvm.functions.Function1;

/**
 * Forwards by kind. Kind 0 needs DialogShowAction. Kinds 1 and 2 and every value outside 0 to 8
 * need app.searchmap.EventHandler (no caller uses them; they call the handler they hold). Kinds 6 and 7 need FavoriteBadgeHandler, and kind 8 needs MultiCaseHandler.
 * Mismatched pairs throw ClassCastException on the first emitted value.
 */
public final class SwitchConsumerD implements Consumer {

    public final int kind;
    public final Function1 handler;

    public SwitchConsumerD(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function1 = this.handler;
        switch (this.kind) {
            // DialogShowAction casts its argument to Boolean, so this kind suits only streams of
            // Boolean values.
            case 0:
                ((DialogShowAction) function1).invoke(value);
                break;
            case 1:
                function1.invoke(value);
                break;
            case 2:
                function1.invoke(value);
                break;
            case 3:
                ((ActionDispatchInvokerSimple) function1).invoke((app.flux2.Action) value);
                break;
            case 4:
                ((ReviewUpdateHandler) function1).invoke(value);
                break;
            case 5:
                ((DispatchFunction) function1).invoke(value);
                break;
            case 6:
                ((FavoriteBadgeHandler) function1).invoke(value);
                break;
            case 7:
                ((FavoriteBadgeHandler) function1).invoke(value);
                break;
            case 8:
                ((MultiCaseHandler) function1).invoke(value);
                break;
            default:
                function1.invoke(value);
                break;
        }
    }
}
