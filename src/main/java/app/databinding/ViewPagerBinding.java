package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds the pager with no bound values; the dirty flag exists only to satisfy the rebind cycle.
 */
public final class ViewPagerBinding extends PagerBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0; u() sets bit 1 and p() clears it.
     */
    public long mDirtyFlags;

    public ViewPagerBinding(r0.c_2 bindingComponent, View root, ViewPager view) {
        super(bindingComponent, root, view);
    }

    @Override
    public final void p() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void u() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager's id maps to slot 1.
        sViewsWithIds.put(2131297315, 1);
    }
}
