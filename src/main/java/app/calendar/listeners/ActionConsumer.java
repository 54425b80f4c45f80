/*
 * Routes each item an RxJava stream delivers to one callback chosen by the int given at
 * construction. Case 0 ignores the item and stops the refresh indicator on a ZenneRoActivity's
 * binding; every other case casts the stored object to a callable type and passes the item on. The
 * stored object must match the type its branch casts to, or accept throws ClassCastException.
 */
package app.calendar.listeners;

import actions.ActionDispatchSwitch;

import app.callbacks4.MultiActionFunction;
import app.events.FilterConditionUpdater;
import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import jp.telrelia.app.ui.zennero.ZenneRoActivity;

public final class ActionConsumer implements Consumer {
    /**
     * Branch selector; any value outside 0 to 7 falls to the default branch.
     */
    public final int handlerId;
    public final Object function1;

    public ActionConsumer(int ordinal, Object obj) {
        this.handlerId = ordinal;
        this.function1 = obj;
    }

    @Override
    public final void accept(Object value) {
        switch (this.handlerId) {
            case 0:
                int i = ZenneRoActivity.INITIAL_POSITION;
                ((ZenneRoActivity) this.function1).getBinding().refreshLayout.setRefreshing(false);
                break;
            case 1:
                ((MultiActionFunction) this.function1).invoke(value);
                break;
            case 2:
                ((Function1) this.function1).invoke(value);
                break;

            case 3:
                ((ActionDispatchSwitch) this.function1).invoke(value);
                break;
            case 4:
                ((MultiActionFunction) this.function1).invoke(value);
                break;
            case 5:
                ((MultiActionFunction) this.function1).invoke(value);
                break;
            case 6:
                ((FilterConditionUpdater) this.function1).invoke((app.flux2.Action) value);
                break;
            case 7:
                ((ActionFunction) this.function1).invoke(value);
                break;
            default:
                ((MultiActionFunction) this.function1).invoke(value);
        }
    }
}
