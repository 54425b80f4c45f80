/*
 * Abstract base for a swipe-to-refresh list screen. It stores five layout views handed in by a
 * subclass and two variables, mHistory and mDonation. DonationHistoryBinding's setHistory and
 * setDonation write those variables, and its passes and click handler read them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.donation.ui.DonationHistoryOtherFragment;
import app.donation.ui.OtherDonationHistoryViewModel;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayout1;
    public final ConstraintLayout constraintLayout;
    public final ObservableRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Both variables start null, and DonationHistoryBinding checks each for null before using it.
     */
    public OtherDonationHistoryViewModel mHistory;
    public DonationHistoryOtherFragment mDonation;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root,
            FrameLayout frameLayout,
            FrameLayout frameLayout1,
            ConstraintLayout constraintLayout,
            ObservableRecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh)
    {
        // 3 reserves three observable slots. DonationHistoryBinding fills them with the loading,
        // refreshing and paging LiveData as slots 0, 1 and 2.
        super(bindingComponent, root, 3);
        this.frameLayout = frameLayout;
        this.frameLayout1 = frameLayout1;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setHistory(OtherDonationHistoryViewModel history);

    public abstract void setDonation(DonationHistoryOtherFragment donation);
}
