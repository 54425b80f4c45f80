package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Has no views or models to write. p() only clears the flags.
 */
public final class BannerBinding extends EmptyBinding4 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Maps one view id to slot 1.
        sparseIntArray.put(2131296882, 1);
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            // Bit 1 is the only bit here, since there are no model bits.
            this.dirtyFlags = 1;
        }
        z();
    }

    @Override
    public final boolean x(int i, int i2, Object obj) {
        return false;
    }

    public BannerBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
