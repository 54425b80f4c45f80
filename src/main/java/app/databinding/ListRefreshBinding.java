/*
 * Abstract base for a refreshable list screen: it holds the included toolbar binding, the
 * empty-state text, the progress bar, the swipe refresh layout and the list, plus the nullable
 * loading flag that a subclass's setLoading() stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListRefreshBinding extends androidx.databinding.ViewDataBinding {
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding3 toolbarBinding;
    public final RecyclerView recyclerView;
    public Boolean loading;

    public abstract void setLoading(Boolean loading);

    public ListRefreshBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                              ToolbarBinding3 toolbarBinding, TextView emptyText,
                              ProgressBar progressBar, SwipeRefreshLayout swipeRefresh,
                              RecyclerView recyclerView) {
        // Passes 1 as the count of observed local fields; AppBarListBinding uses slot 0 for the
        // included toolbar binding.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }
}
