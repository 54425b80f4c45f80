/*
 * Binds a ScreenState.Content to two TextViews: priceText shows paymentDate, and labelText shows a
 * string resource formatted with paymentTotal.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.state.ScreenState;

public final class CountTextBinding extends PriceItemBinding {
    public final TextView labelText;
    public final TextView priceText;

    public long dirtyFlags;

    public CountTextBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        super(component, view, 0);
        // Index 0 is the root LinearLayout, 1 priceText and 2 labelText; each tag is cleared after
        // mapBindings has used it to find the view.
        final Object[] data = androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, null, null);
        // All bits stay set until invalidateAll below replaces them with 2.
        this.dirtyFlags = -1L;
        ((LinearLayout) data[0]).setTag(null);
        (this.priceText = (TextView) data[1]).setTag(null);
        (this.labelText = (TextView) data[2]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        long paymentTotal;
        String paymentDate = null;
        final String label;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // paymentTotal defaults to 0 and paymentDate to null, so a null price still formats
            // the label with 0 and gives priceText a null text.
            paymentTotal = 0L;
            this.dirtyFlags = 0L;
        }
        final ScreenState.Content price = this.price;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (price != null) {
                paymentTotal = price.paymentTotal;
                paymentDate = price.paymentDate;
            }
            // The total is boxed as the single format argument; for a total of 1200 the resource
            // is formatted with 1200.
            label = this.labelText.getResources().getString(2131821361, Long.valueOf(paymentTotal));
        } else {
            label = null;
        }
        // Both views are written together because both depend on the same price bits.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, paymentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind and setPrice sets 0x1. The mask 0x3 used in executeBindings() covers
            // both.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setPrice(final ScreenState.Content price) {
        this.price = price;
        synchronized (this) {
            // The new price is read in the next executeBindings pass; 60 is the property id
            // announced to observers.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }
}
