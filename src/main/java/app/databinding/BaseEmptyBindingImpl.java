/*
 * Concrete BaseEmptyBinding for a layout with no bound values; its only state is the one-bit flag
 * guarded by its own lock.
 */
package app.databinding;

import android.view.View;

/**
 * Binds no data. invalidateAll() sets bit 1, executeBindings() clears it, and hasPendingBindings() reports whether it is still set.
 */
public final class BaseEmptyBindingImpl extends BaseEmptyBinding {
    /**
     * Starts at 0 and the constructor never calls invalidateAll(), so a new instance reports no
     * pending bindings until something invalidates it.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so every field change is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BaseEmptyBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
