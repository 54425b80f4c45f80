/*
 * Abstract binding for a monthly calendar search cell. It holds the cell's ConstraintLayout and
 * two variables, a search view item and a listener fragment, which subclasses set through setPage
 * and setStatus. It declares no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calendar.listeners.MonthlyCalendarFragment;
import app.model.shipping.ZenneRoMonthlyViewItem.ZenneRoSearchViewItem;

public abstract class ConstraintItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ConstraintLayout rootLayout;

    public ZenneRoSearchViewItem mPage;

    public MonthlyCalendarFragment mStatus;

    static {
        DEFAULT_VALUE = 0;
    }

    public static ConstraintItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_calendar_monthly_search_cell_item, root, attachToRoot);
    }

    public ConstraintItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                 ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setPage(ZenneRoSearchViewItem page);

    public abstract void setStatus(MonthlyCalendarFragment status);

    /**
     * The getters read the fields directly, so they return null until a setter or other code
     * assigns them.
     */
    public ZenneRoSearchViewItem getPage() { return mPage; }

    public MonthlyCalendarFragment getStatus() { return mStatus; }

}
