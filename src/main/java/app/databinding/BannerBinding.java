/*
 * Binding for a layout with no bound values. It keeps only a dirty flag that invalidateAll() sets
 * and executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Has no views or models to write. executeBindings() only clears the flags.
 */
public final class BannerBinding extends EmptyBinding4 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Maps one view id to binding index 1.
        sparseIntArray.put(2131296882, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Bit 1 is the only flag, and hasPendingBindings() reports true until the next
            // executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields, so nothing reported here marks the binding dirty.
        return false;
    }

    public BannerBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
