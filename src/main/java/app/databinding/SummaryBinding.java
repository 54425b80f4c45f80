/*
 * Binds four text views of a summary layout and clears each one to null when its bit or the
 * full-pass bit is set. invalidateAll() sets the full-pass bit and requests a rebind.
 * executeBindings() takes and clears the flags under the lock, then tests each mask against the
 * local copy.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.telrelia.app.R;

/**
 * Bit 0x10 is the full pass set by invalidateAll(). The other bits each refresh one text: 0x4 the first, 0x1
 * the second, 0x8 the third and 0x2 the fourth.
 */
public final class SummaryBinding extends SummaryTextBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor does not call invalidateAll(), so no pass runs until a
     * bit is set.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll() the flags are 0x10, and 0x10 & 0x14 is nonzero; the same
        // holds for the other three masks, so every text is cleared.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public SummaryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                          TextView firstText, TextView secondText,
                          TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, firstText, secondText, thirdText, fourthText);
    }

    static {
        // Maps thumbnail, items and sixth_text to binding-array slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.items, 6);
        sViewsWithIds.put(R.id.sixth_text, 7);
    }
}
