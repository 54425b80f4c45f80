/*
 * Declares the review history page's views and the variable that drives them, so that a subclass
 * can do the binding. The subclass stores the page's view model in the protected field and fills
 * in the bindings. inflate builds the page's layout through data binding and hands back the
 * binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.reviewhistory.ReviewHistoryViewModel;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

/**
 * The review history page: its list under pull-to-refresh, the year button and the retry button,
 * bound to the page's view model (the variable "adapter").
 */
public abstract class FeedBindingBase extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final ObservableRecyclerView listView;
    public final Button refreshButton;
    public final Button retryButton;
    /**
     * Written only by a subclass's setAdapter, so getAdapter returns null until that has been
     * called.
     */
    protected ReviewHistoryViewModel mAdapter;

    /**
     * localFieldCount is the number of observable slots the subclass tracks, and it goes unchanged
     * to ViewDataBinding.
     */
    protected FeedBindingBase(androidx.databinding.DataBindingComponent component, View root, int localFieldCount,
            ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout, ObservableRecyclerView listView,
            Button refreshButton, Button retryButton) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.refreshButton = refreshButton;
        this.retryButton = retryButton;
    }

    public abstract void setAdapter(ReviewHistoryViewModel adapter);

    public ReviewHistoryViewModel getAdapter() {
        return mAdapter;
    }

    /**
     * The generic result is inferred as FeedBindingBase, so a binding for this layout of any other
     * type fails with a ClassCastException when it is assigned.
     */
    public static FeedBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_review_own, root, attachToRoot);
    }
}
