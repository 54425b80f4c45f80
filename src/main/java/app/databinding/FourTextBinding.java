/*
 * Concrete binding for three text views, with no variables or observed fields. Each pass writes
 * null text into the footer, subtitle and title views, as selected by the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FourTextBinding extends ItemThreeTextBinding {

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x8 is the invalidate-all bit and appears in all three masks (0x9, 0xc, 0xa), so after
        // invalidateAll each view is set. The methods of this class never set bits 0x1, 0x2 or
        // 0x4.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public FourTextBinding(DataBindingComponent bindingComponent, View root
            , TextView footerView, TextView subtitleView, TextView titleView
    ) {
        super(bindingComponent, root
            , footerView, subtitleView, titleView
        );
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296787, 4);
        sViewsWithIds.put(2131296864, 5);
        sViewsWithIds.put(2131297009, 6);
        sViewsWithIds.put(2131296324, 7);
    }
    /**
     * Starts at 0 and the constructor does not call invalidateAll, so nothing is bound until a
     * caller invalidates.
     */
    public long mDirtyFlags;
}
