/*
 * Abstract binding for a refreshable list dialog layout: the constructor keeps eight views in
 * final fields, including a SwipeRefreshLayout and an ObservableRecyclerView, and tracks no
 * observable fields. Its two bindable values, the isRefreshing Boolean and an UnlistedOrderDialog,
 * each have two abstract setters, setRefreshing and isRefreshing, and setListState and listState.
 * A subclass must implement all four. inflate builds the binding from its layout resource with no
 * parent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.calendar.listeners.UnlistedOrderDialog;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding
{
    /**
     * Blank final, given its value 0 in the static block at the end of the class.
     */
    public static final int defaultFlags;

    public final ImageView iconView;
    public final FrameLayout frameView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public final ObservableRecyclerView recyclerView;
    public final ImageView emptyIcon;
    public final View closeButton;
    public final View filterButton;
    public Boolean isRefreshing;

    public UnlistedOrderDialog listState;

    public RefreshListBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageView iconView, final FrameLayout frameView, final SwipeRefreshLayout refreshLayout, final TextView titleView, final ObservableRecyclerView recyclerView, final ImageView emptyIcon,
            final View closeButton, final View filterButton) {
        super(dataBindingComponent, view, 0);
        this.iconView = iconView;
        this.frameView = frameView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.emptyIcon = emptyIcon;
        this.closeButton = closeButton;
        this.filterButton = filterButton;
    }

    public abstract void setRefreshing(final Boolean isRefreshing);

    /**
     * Reads the field directly, so it returns whatever a subclass setter last stored there, or
     * null until one does.
     */
    public Boolean getRefreshing() {
        return isRefreshing;
    }

    public abstract void setListState(final UnlistedOrderDialog listState);

    /** setRefreshing under the name the generated subclass overrides. */
    public abstract void isRefreshing(final Boolean isRefreshing);

    /** setListState under the name the generated subclass overrides. */
    public abstract void listState(final UnlistedOrderDialog listState);

    public static RefreshListBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_shipping_calendar_unlisted_order_dialog, null, false);
    }

    static {
        defaultFlags = 0;
    }
}
