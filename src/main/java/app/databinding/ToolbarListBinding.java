/*
 * Abstract binding for the order list screen. It holds the coordinator, toolbar, list and swipe
 * layout, and exposes the OrderListViewModel through getViewModel. Its static inflate() builds the
 * order list layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.onestop.orderlist.OrderListViewModel;
import jp.telrelia.app.view.CustomToolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final CoordinatorLayout coordinator;
    public final CustomToolbar toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public OrderListViewModel viewModel;
    /** The swipe layout under the name the order list's binding sets. */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ToolbarListBinding(DataBindingComponent bindingComponent,
            View root,
            CoordinatorLayout coordinator,
            CustomToolbar toolbar, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh)
    {
        // 3 observable slots are reserved for the subclass's LiveData registrations (ids 0 to 2).
        super(bindingComponent, root, 3);
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        // Both names reference one SwipeRefreshLayout, so calls through either act on the same
        // view.
        this.swipeRefreshLayout = swipeRefresh;
    }

    public abstract void setViewModel(OrderListViewModel viewModel);

    public OrderListViewModel getViewModel() {
        // Returns the public field directly, which is null until a subclass's setViewModel or a
        // direct write assigns it.
        return viewModel;
    }

    /**
     * DataBindingUtil.inflate returns the binding generated for this layout. Assigning it to
     * ToolbarListBinding throws ClassCastException if that binding has another type.
     */
    public static ToolbarListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_shop_order_list, root, attachToRoot);
    }
}
