/*
 * Keeps one pending bit for a layout with no bound values, ignores every change notification, and
 * clears the bit on each binding pass.
 */
package app.databinding;

import android.view.View;

/**
 * Has no views to bind. invalidateAll() marks it pending with bit 1, and executeBindings() only clears the flags.
 */
public final class EmptyViewBinding2 extends SimpleBinding2 {
    public long dirtyFlags;

    public EmptyViewBinding2(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount passes straight to the base class; onFieldChange returns false whatever
        // the slot.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
