/*
 * Abstract binding for a list screen with an included ToolbarBinding3 header, a SwipeRefreshLayout
 * around a RecyclerView, a progress bar, an empty-state layout with its text, title, count and
 * footer views, and an included RecyclerListBaseBinding. It holds three Boolean fields named for
 * error, loading and refresh state, and declares abstract setters for loading, refreshing and
 * error.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * Boxed Boolean, so null is a possible value distinct from false. The same holds for
     * loadingFlag and refreshFlag.
     */
    public Boolean errorFlag;
    public final LinearLayout footerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView countView;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout emptyLayout;
    public final TextView emptyTextView;
    public Boolean loadingFlag;
    public final ToolbarBinding3 headerView;
    public Boolean refreshFlag;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final RecyclerListBaseBinding listAdapterView;

    public ListScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding3 headerView, ConstraintLayout contentLayout, TextView titleView, LinearLayout footerLayout, ConstraintLayout emptyLayout, TextView emptyTextView, ProgressBar progressBar, SwipeRefreshLayout refreshLayout, RecyclerListBaseBinding listAdapterView, RecyclerView recyclerView, TextView countView) {
        // Reserves two observed-field slots for implementations to register into.
        super(bindingComponent, root, 2);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.emptyTextView = emptyTextView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.listAdapterView = listAdapterView;
        this.recyclerView = recyclerView;
        this.countView = countView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setRefreshing(Boolean refreshing);

    public abstract void setError(Boolean error);
}
