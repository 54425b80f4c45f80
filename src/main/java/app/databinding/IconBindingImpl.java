package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Extends BaseEmptyBinding rather than a binding of its own. It binds no data and only sets and
 * clears bit 1.
 */
public final class IconBindingImpl extends BaseEmptyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // A single id, mapped to 1.
        sViewsWithIds.put(2131297273, 1);
    }

    @Override
    public final void p() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void u() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        z();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public IconBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
