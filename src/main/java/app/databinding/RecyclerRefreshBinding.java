/*
 * Abstract binding for a pull-to-refresh list layout: the constructor keeps seven views, among
 * them an ObservableRecyclerView and a SwipeRefreshLayout, and reserves seven observable local
 * fields. A DonationHistoryViewModel is held in listItem and a DonationHistoryFragment in
 * listState. The viewModel and presenter accessors only forward: setViewModel calls setItems and
 * setPresenter calls setState, so a subclass implementing the abstract pair serves both sets of
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rx.mapping.DonationHistoryFragment;
import app.rx.mapping.DonationHistoryViewModel;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

public abstract class RecyclerRefreshBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;
    public final TextView titleView;
    public final ConstraintLayout headerLayout;
    public final LinearLayout emptyContainer;
    public final ConstraintLayout footerLayout;
    public final ImageView iconView;
    public final ObservableRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public DonationHistoryViewModel listItem;
    public DonationHistoryFragment listState;

    public RecyclerRefreshBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final TextView titleView, final ConstraintLayout headerLayout, final LinearLayout emptyContainer, final ConstraintLayout footerLayout, final ImageView iconView, final ObservableRecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        super(dataBindingComponent, view, 7);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.emptyContainer = emptyContainer;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Takes the parent and attachToRoot from the caller; with attachToRoot true the root view is
     * added to the parent at once.
     */
    public static RecyclerRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_donation_history_telrelia, root, attachToRoot);
    }

    public DonationHistoryViewModel getViewModel() {
        return listItem;
    }

    /**
     * No storage of its own: the value reaches listItem, and so getViewModel, only if the
     * subclass's setItems stores it there.
     */
    public void setViewModel(final DonationHistoryViewModel viewModel) {
        setItems(viewModel);
    }

    public DonationHistoryFragment getPresenter() {
        return listState;
    }

    public void setPresenter(final DonationHistoryFragment presenter) {
        setState(presenter);
    }

    public abstract void setState(final DonationHistoryFragment listState);

    public abstract void setItems(final DonationHistoryViewModel listItem);
}
