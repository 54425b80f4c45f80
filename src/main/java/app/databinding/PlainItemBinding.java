package app.databinding;

import android.view.View;

/**
 * Binding with no variables. executeBindings() only clears the flags.
 */
public final class PlainItemBinding extends SimpleItemBinding {
    public long dirtyFlags;

    public PlainItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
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
            // Setting 1 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
