/*
 * Abstract binding for a detail screen that exposes a Button and a RecyclerView and holds a
 * DonationHistoryOtherDetailFragment, which a subclass's setFragment binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailFragment;

public abstract class DonationHistoryDetailBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button button;

    public DonationHistoryOtherDetailFragment fragment;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DonationHistoryDetailBinding(final androidx.databinding.DataBindingComponent component, final View view, final Button button, final RecyclerView recyclerView) {
        // No observable slots are reserved, so this layout tracks no LiveData or observable
        // fields.
        super(component, view, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(final DonationHistoryOtherDetailFragment p0);
}
