/*
 * Abstract binding over a title, a count text, an empty-state text and an ObservableRecyclerView.
 * It stores count, page, enabled, visible and date values, which subclasses assign through the
 * abstract setters. The getters return those fields as they stand, and two extra getters expose
 * the title and count views under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.calendar.listeners.AnnualCalendarFragment;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextRecyclerBinding extends ViewDataBinding {
    public static final int FLAG_DEFAULT = 0;
    /**
     * The values are boxed, so each one stays null until its setter assigns it.
     */
    public Integer countValue;
    public AnnualCalendarFragment dateValue;
    public Boolean enabledFlag;
    public final TextView countView;
    public final TextView emptyView;
    public final ObservableRecyclerView recyclerView;
    public Integer pageValue;
    public final TextView titleView;
    public Boolean visibleFlag;

    public abstract void setCount(Integer num);

    public abstract void setDate(AnnualCalendarFragment annualCalendarFragment);

    public abstract void setEnabled(Boolean bool);

    public abstract void setPage(Integer num);

    public abstract void setVisible(Boolean bool);

    public Integer getCount() { return countValue; }
    public AnnualCalendarFragment getDate() { return dateValue; }
    public Boolean getEnabled() { return enabledFlag; }
    public Integer getPage() { return pageValue; }
    public Boolean getVisible() { return visibleFlag; }
    public TextView getTextTitle() { return titleView; }
    public TextView getReceivedCountText() { return countView; }

    /**
     * The views arrive in the order title, recycler, count, then empty view.
     */
    public TextRecyclerBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, ObservableRecyclerView observableRecyclerView, TextView textView2, TextView textView3) {
        // No observed local fields are reserved.
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.recyclerView = observableRecyclerView;
        this.countView = textView2;
        this.emptyView = textView3;
    }
}
