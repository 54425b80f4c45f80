/*
 * Concrete ZenneRoContentBinding whose only bound work is the included thumbnailRow binding: each
 * pass clears its own flags and runs thumbnailRow's pending bindings. A change reported on local
 * field 0 with field id 0, or a call to invalidateAll(), marks it dirty, and invalidateAll() also
 * invalidates thumbnailRow so the row rebinds too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import jp.telrelia.app.R;

/**
 * Dirty bits are 1 for a change reported on thumbnailRow and 2 for the full rebind; executeBindings() treats
 * both alike.
 */
public final class ZenneRoContentBindingImpl extends ZenneRoContentBinding {
    /**
     * Sized for eight slots, 0 to 7: the include sits under slot 0 at slot 1, and the six ids
     * below take slots 2 to 7.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        String[] layouts = {"view_shipping_calendar_toolbar"};
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.view_shipping_calendar_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Six view ids map to slots 2 to 7, after the include's slot.
        sViewsWithIds.put(2131296421, 2);
        sViewsWithIds.put(2131296486, 3);
        sViewsWithIds.put(2131297134, 4);
        sViewsWithIds.put(2131296344, 5);
        sViewsWithIds.put(2131296837, 6);
        sViewsWithIds.put(2131296663, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since the call below is the only work for
            // any bit.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(thumbnailRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside thumbnailRow counts as pending for this binding.
        if (thumbnailRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        thumbnailRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // The object must be a ThumbnailRowBinding or the cast throws; field ids other than 0
        // return false.
        ThumbnailRowBinding row = (ThumbnailRowBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public ZenneRoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, RadioButton firstRadio,
            ThumbnailRowBinding thumbnailRow, SwipeRefreshLayout refreshLayout, RadioButton secondRadio,
            RadioGroup radioGroup) {
        super(bindingComponent, root, firstRadio, thumbnailRow, refreshLayout, secondRadio, radioGroup);
    }
}
