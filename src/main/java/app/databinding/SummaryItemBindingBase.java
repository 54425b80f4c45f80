package app.databinding;

import android.view.View;

import app.onestop.confirm.ConfirmItem;

/**
 * Base for rows bound from a DonationItem, which is held in summary after setItemDetails.
 */
public abstract class SummaryItemBindingBase extends androidx.databinding.ViewDataBinding {
    public ConfirmItem.DonationItem summary;

    public abstract void setItemDetails(ConfirmItem.DonationItem itemDetails);

    public SummaryItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
