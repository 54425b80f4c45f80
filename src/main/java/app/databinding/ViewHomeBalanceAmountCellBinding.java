/*
 * Keeps a title and an amount text in two TextViews and rewrites only the one whose value has
 * changed. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings then takes the bits and clears them, and writes a text only when its bit or the
 * full-rebind bit is set. The constructor maps three views, clears their tags and calls
 * invalidateAll, so the first pass writes both texts even while they are still null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * view_home_balance_amount_cell, one of the two amount cells of the home summary's balance card
 * (HomeBalanceAmountBinding): a title over an amount. Written from its caller, which sets both as
 * text. Dirty bits: 1 = title, 2 = amount, 4 = full rebind from invalidateAll().
 */
public final class ViewHomeBalanceAmountCellBinding extends androidx.databinding.ViewDataBinding {

    public String title;
    public String amount;
    public final TextView titleText;
    public final TextView amountText;

    /**
     * This starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public ViewHomeBalanceAmountCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root (0), the title (1) and the amount (2).
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewHomeBalanceAmountCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        setRootTag(root);
        // Flag 4 makes the first executeBindings write both texts, whatever the setters have done.
        invalidateAll();
    }

    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        requestRebind();
    }

    public final void setAmount(String amount) {
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the same lock the setters use. A setter that runs
        // during the pass sets its bit for the next pass, and that bit is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 5 is the title bit (1) plus the full rebind (4). For example, flags 2 (only
        // setAmount was called) leave the title untouched.
        if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }
        // Mask 6 is the amount bit (2) plus the full rebind (4).
        if ((dirtyFlags & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountText, amount);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
