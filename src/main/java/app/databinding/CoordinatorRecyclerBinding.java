package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * model is a nested toolbar binding, not a view, unlike appBarLayout and recyclerView.
 */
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
        // One local field, id 0, which CoordinatorRecyclerAppBarBinding.x() handles.
        super(_bindingComponent, _root, 1);
        this.model = model;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
    }
}
