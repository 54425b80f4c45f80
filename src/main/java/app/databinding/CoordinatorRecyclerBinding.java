/*
 * Abstract binding that holds a coordinator layout, the included app bar binding and a recycler
 * view, and inflates them from one fixed layout. The super call declares one observed local field,
 * which the concrete subclass maps to model.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final CoordinatorLayout appBarLayout;

    public final ToolbarBinding3 model;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CoordinatorRecyclerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                      ToolbarBinding3 model, CoordinatorLayout appBarLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.model = model;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * DataBindingUtil picks the concrete binding class for this layout; attachToRoot has
     * LayoutInflater's meaning.
     */
    public static CoordinatorRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_one_stop_shop_order_status, root, attachToRoot);
    }

    /** The included app bar (its toolbar). */
    public ToolbarBinding3 getToolbarLayout() {
        return model;
    }

    /** The layout the swipe-back gesture moves. */
    public CoordinatorLayout getContainer() {
        return appBarLayout;
    }
}
