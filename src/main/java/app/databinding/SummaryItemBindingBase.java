/*
 * Abstract base that stores the current ConfirmItem.DonationInformation in summary.
 * Implementations provide setItemDetails(), and getItemDetails() returns the stored value.
 */
package app.databinding;

import android.view.View;

import app.onestop.confirm.ConfirmItem;

public abstract class SummaryItemBindingBase extends androidx.databinding.ViewDataBinding {
    public ConfirmItem.DonationInformation summary;

    public abstract void setItemDetails(ConfirmItem.DonationInformation itemDetails);
    public ConfirmItem.DonationInformation getItemDetails() { return summary; }

    public SummaryItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
