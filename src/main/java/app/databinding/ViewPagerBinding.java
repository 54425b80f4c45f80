/*
 * Binding for a single ViewPager passed in by the caller. It binds no values, so its only state is
 * one dirty bit. The constructor queues no pass, and executeBindings only clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerBinding extends PagerBinding {

    /**
     * Maps one view id to bindings slot 1. The constructor here receives the ViewPager directly
     * and does not read the table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0; invalidateAll() sets bit 1 and executeBindings() clears it.
     */
    public long mDirtyFlags;

    public ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ViewPager view) {
        super(bindingComponent, root, view);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297315, 1);
    }
}
