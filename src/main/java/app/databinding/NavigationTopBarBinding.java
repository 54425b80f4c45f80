/*
 * Abstract binding that exposes a Button, a RecyclerView and a NavigationItemTopBar and carries a
 * fragment and a view model, which subclasses receive through two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.donation.history.OtherDonationHistoryPostingFragment;
import app.donation.history.OtherDonationHistoryPostingViewModel;
import jp.telrelia.app.view.NavigationItemTopBar;

public abstract class NavigationTopBarBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button button;
    public OtherDonationHistoryPostingFragment navigationItem;
    public OtherDonationHistoryPostingViewModel navigation;
    public final RecyclerView recyclerView;
    public final NavigationItemTopBar topBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public NavigationTopBarBinding(final androidx.databinding.DataBindingComponent component, final View view, final Button button, final RecyclerView recyclerView, final NavigationItemTopBar topBar) {
        // Two observable slots are reserved for subclasses to register observed values in.
        super(component, view, 2);
        this.button = button;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    public abstract void setNavigation(final OtherDonationHistoryPostingFragment p0);

    public abstract void setNavigationItem(final OtherDonationHistoryPostingViewModel p0);
}
