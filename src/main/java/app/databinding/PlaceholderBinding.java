/*
 * Keeps only the dirty-flag bookkeeping for a binding with no variables: invalidateAll marks a
 * pending pass, hasPendingBindings reports it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

/**
 * Has no variables. invalidateAll() sets the single bit 1, and executeBindings() clears it without touching any view.
 */
public final class PlaceholderBinding extends EmptyBinding {
    public long dirtyFlags;

    public PlaceholderBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested outside the synchronized block, so the lock is not held while the pass is
        // scheduled.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so every change notification is declined and none of them leads to
        // a rebind.
        return false;
    }
}
