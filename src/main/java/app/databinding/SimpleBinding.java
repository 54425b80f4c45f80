/*
 * Binding with no variables that only tracks one dirty bit, so the data-binding framework can
 * schedule and finish passes. invalidateAll() sets 0x1 and requests a rebind. executeBindings()
 * clears the bit, and onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleBinding extends PlaceholderBinding3  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296936, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The result is true only between invalidateAll() and the next executeBindings().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * localFieldCount is passed straight to super. dirtyFlags stays 0 until invalidateAll() sets 0x1, and executeBindings()
     * clears it without touching any view.
     */
    public SimpleBinding(Object component, View view, int localFieldCount) {
        super(component,
                        view,
                        localFieldCount);
    }
}
