/*
 * Abstract binding base for the review list layout. It holds a count label, empty and footer
 * layouts, a frame, an observable recycler view and a swipe-refresh layout, and declares four
 * bindable variables with public backing fields. ReviewSortListBinding is the concrete subclass:
 * it implements the setters and reads these fields in executeBindings() and in its click callback.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.predicate.ReviewListFragment;
import app.predicate.ReviewListViewModel;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
  public abstract void setLoadingMore(boolean loadingMore);

  public abstract void setListener(ReviewListFragment listener);

  public abstract void setRefreshing(boolean refreshing);

  public abstract void setViewState(ReviewListViewModel viewState);

  /**
   * Assigned in the static block, so it is not a compile-time constant.
   */
  public static final int INITIAL_STATE;

  static {
      INITIAL_STATE = 0;
  }

  public RecyclerListBinding4(DataBindingComponent bindingComponent, View root, TextView countView, LinearLayout emptyLayout, FrameLayout frameLayout, ObservableRecyclerView recyclerView, LinearLayout footerLayout, SwipeRefreshLayout refreshLayout) {
        // Seven local field slots: ReviewSortListBinding registers LiveData at local ids 0 to 6
        // through updateLiveDataRegistration().
        super(bindingComponent, root, 7);
        this.countView = (TextView) countView;
        this.emptyLayout = (LinearLayout) emptyLayout;
        this.frameLayout = (FrameLayout) frameLayout;
        this.recyclerView = (ObservableRecyclerView) recyclerView;
        this.footerLayout = (LinearLayout) footerLayout;
        this.refreshLayout = (SwipeRefreshLayout) refreshLayout;
    }

    public final TextView countView;
    public final LinearLayout emptyLayout;
    public final FrameLayout frameLayout;
    public final ObservableRecyclerView recyclerView;
    public final LinearLayout footerLayout;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * ReviewSortListBinding reads these in executeBindings() and onClick(). Each setter also raises its own
     * dirty bit.
     */
    public ReviewListViewModel viewState;

    public ReviewListFragment listener;

    /**
     * This variable is separate from the view model's refreshing LiveData. ReviewSortListBinding
     * uses this one for fetchedCountView visibility and the LiveData for the swipe indicator.
     */
    public boolean refreshing;

    public boolean loadingMore;

}
