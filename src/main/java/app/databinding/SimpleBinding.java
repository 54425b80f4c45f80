package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * A single view id maps to bindings slot 1. This class only declares the map and does not read it.
 */
public final class SimpleBinding extends PlaceholderBinding3  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296936, 1);
    }

    @Override
    public final void p() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean t() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        z();
    }

    @Override
    public final boolean x(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    /**
     * localFieldCount is passed straight to super. dirtyFlags stays 0 until u() sets 0x1, and p()
     * clears it without touching any view.
     */
    public SimpleBinding(Object component, View view, int localFieldCount) {
        super(component,
                        view,
                        localFieldCount);
    }
}
