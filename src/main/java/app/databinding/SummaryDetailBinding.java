/*
 * Shows a donation receipt summary in four TextViews. The constructor maps five views from the
 * root, clears their tags and calls invalidateAll(). setItemDetails() stores a
 * ConfirmItem.DonationInformation in the base field summary and sets bit 1. executeBindings()
 * formats the title, receipt number, address parts and both name parts through string resources
 * and writes them to the title, price, date and detail views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.onestop.confirm.ConfirmItem;

public final class SummaryDetailBinding extends SummaryItemBindingBase {
    /**
     * Starts with every bit set. The constructor's invalidateAll() then narrows it to the
     * full-rebind bit 2.
     */
    public long mDirtyFlags = -1;
    public final TextView detailView;
    public final TextView dateView;
    public final TextView priceView;
    public final TextView titleView;

    public SummaryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id table, mapBindings finds only the tagged views and fills five slots: the root
        // LinearLayout and the four TextViews.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SummaryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.detailView = (TextView) bindings[4];
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setItemDetails(ConfirmItem.DonationInformation itemDetails) {
        this.summary = itemDetails;
        synchronized (this) {
            // Bit 1 is inside mask 3, so a new item repaints all four texts on the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed-field slots exist, so no field change can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        String detailViewText = null;
        String titleViewAndroidStringReceiptTitle1Arg0 = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null item the receipt number stays 0 and every string argument stays null, yet
        // all four resource strings are still formatted.
        long itemReceiptNumber = 0;
        String stringOrderAddress2Arg0 = null;
        ConfirmItem.DonationInformation item = this.summary;
        String stringOrderCombined1Arg0 = null;
        String orderName02 = null;
        String orderName01 = null;
        String itemOrderAddr02 = null;
        String itemOrderAddr01 = null;
        String itemOrderPref = null;
        String itemTitle = null;
        // Mask 3 is bits 1 and 2, a new item or a full rebind. Example: after setItemDetails() the
        // flags are 1, and 1 & 3 = 1, so the strings are rebuilt.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemReceiptNumber = item.receiptNumber;
                itemOrderAddr02 = item.orderAddr02;
                orderName02 = item.orderName02;
                itemOrderAddr01 = item.orderAddr01;
                orderName01 = item.orderName01;
                itemOrderPref = item.orderPref;
                itemTitle = item.title;
            }
            stringOrderCombined1Arg0 = this.priceView.getResources().getString(2131821266, new Object[]{Long.valueOf(itemReceiptNumber)});
            stringOrderAddress2Arg0 = this.dateView.getResources().getString(2131821264, new Object[]{itemOrderPref, itemOrderAddr01, itemOrderAddr02});
            titleViewAndroidStringReceiptTitle1Arg0 = this.titleView.getResources().getString(2131821263, new Object[]{itemTitle});
            detailViewText = this.detailView.getResources().getString(2131821265, new Object[]{orderName01, orderName02});
        }
        if ((dirtyFlags & 3) != 0) {
            // priceView gets the receipt-number string, dateView the address string and detailView
            // the two name parts, each built just above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringReceiptTitle1Arg0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringOrderCombined1Arg0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, stringOrderAddress2Arg0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detailViewText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and lies inside mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
