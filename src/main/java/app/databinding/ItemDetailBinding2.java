/*
 * Binds one donation history row. Four text views show the payment's message, its note, a
 * formatted date and a formatted total, and a click on the root passes the row's item to the
 * presenter. setItem sets bit 1, setModel sets bit 2 and invalidateAll sets bit 4. executeBindings
 * re-reads the item under bit 1 or 4, and attaches the click listener only under bit 4. The
 * presenter is bound to no view; the click handler reads it and the item when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdapter;
import app.callback.ClickListener;
import donation.ui.DonationHistoryItem;
import donation.ui.DonationHistoryPresenter;

public final class ItemDetailBinding2 extends FourTextBinding2 implements ClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootLayout;

    public final ClickListener mClickCallback;
    public long mDirtyFlags = -1L;

    @Override
    public final void setItem(DonationHistoryItem.OtherDonationHistoryItem item) {
        this.mItemHolder = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(60);
        this.requestRebind();
    }

    @Override
    public final void setModel(DonationHistoryPresenter model) {
        this.mDetailsModel = model;
        synchronized (this) {
            // executeBindings() never reads bit 2, because onClick reads mDetailsModel when a click arrives.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    public ItemDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots. Slot 5 is found by view id; the others come from layout tags.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        ImageView boundView0 = (ImageView) bindings[5];
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.mDateView.setTag((Object) null);
        this.mTotalView.setTag((Object) null);
        this.mNoteView.setTag((Object) null);
        this.mMessageView.setTag((Object) null);
        setRootTag(root);
        // Assigned before invalidateAll() sets bit 4, so the listener attached in executeBindings() is non-null.
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object mObj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DonationHistoryItem.OtherDonationHistoryItem item = this.mItemHolder;
        // Mask 5 is the item bit or the full-rebind bit. After invalidateAll(), flags are 4, so the texts are
        // formatted even with no item.
        long itemDirty = dirtyFlags & 5;
        boolean isNoteEmpty = true;
        String tempMessage = null;
        String tempNote = null;
        String dateTxt = null;
        String totalTxt = null;
        // With a null item, the date argument is null, the total is 0, and message and note stay
        // null. All four texts are still set, and setVisibleIf gets false for the note's view.
        if (itemDirty != 0) {
            String paymentDate = null;
            long val = 0;
            if (item != null) {
                paymentDate = item.payment.getPaymentDate();
                // getNote() must be non-null whenever the item is. An empty note leaves
                // isNoteEmpty true. Example: note "" gives setVisibleIf(mTotalView, false); note
                // "abc" gives true.
                if (item.payment.getNote().length() > 0) {
                    isNoteEmpty = false;
                }
                tempNote = item.payment.getNote();
                val = item.payment.getPaymentTotal();
                tempMessage = item.payment.getMessage();
            }
            // Date and total are formatted through string resources from the views' Resources. The
            // total is boxed as a Long; for example, a total of 1500 is passed as Long 1500 to the
            // format.
            dateTxt = this.mNoteView.getResources().getString(2131820832, new Object[]{paymentDate});
            totalTxt = this.mMessageView.getResources().getString(2131821361, new Object[]{Long.valueOf(val)});
        }
        if ((dirtyFlags & 4) != 0) {
            this.mRootLayout.setOnClickListener(this.mClickCallback);
        }
        if (itemDirty != 0) {
            // Following this mapping, mDateView shows the message, mTotalView the note and its
            // visibility, mNoteView the date text, and mMessageView the total text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateView, tempMessage);
            ViewBindingAdapter.setVisibleIf(this.mTotalView, !isNoteEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTotalView, tempNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNoteView, dateTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMessageView, totalTxt);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int type) {
        // Only the presenter is null-checked, so a click with no item calls onItemClick(null).
        DonationHistoryPresenter productSummary = this.mDetailsModel;
        DonationHistoryItem.OtherDonationHistoryItem otherItem = this.mItemHolder;
        if (productSummary != null) {
            productSummary.onItemClick(otherItem);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296706, 5);
    }
}
