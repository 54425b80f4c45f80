/*
 * Shows a donation rule's description as one block of text. setDetailModel() stores the model and
 * marks it dirty, and the next executeBindings() joins the description's contents into a single
 * string and writes it to the text view. invalidateAll() runs at the end of the constructor and
 * forces a first write, which sets null text while no model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks4.ScreenItem;
import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DescriptionBinding extends DetailBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll() then replaces this value with
     * 4.
     */
    public long dirtyFlags = -1;
    public final TextView textView;

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScreenItem.DonationRuleItem donationRuleItem = this.detailModel;
        // Mask 6: bit 2 comes from setDetailModel, bit 4 from invalidateAll().
        long j2 = j & 6;
        // With no model the text is still written, as null, whenever a bit in the mask is set.
        if (j2 == 0 || donationRuleItem == null) {
            str = null;
        } else {
            // Entries are joined with newlines and no limit, so contents "a" and "b" give "a", a
            // newline, then "b". With limit -1 the "..." marker is never appended.
            str = CollectionsKt.joinToString(donationRuleItem.getDescription().getContentsList(), "\n", "", "", -1, "...", item -> item.getContents());
        }
        // Without a matching bit the text view keeps whatever it last showed.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setDetailModel(ScreenItem.DonationRuleItem donationRuleItem) {
        this.detailModel = donationRuleItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    public DescriptionBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Two slots: index 0 is the root layout and index 1 is the text view.
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
        ((LinearLayout) objArr[0]).setTag(null);
        TextView textView2 = (TextView) objArr[1];
        this.textView = textView2;
        textView2.setTag(null);
        setRootTag(view);
        // Sets bit 4, so the first pass writes the text even if setDetailModel() is never called.
        invalidateAll();
    }
}
