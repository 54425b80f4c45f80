package app.databinding;

import android.view.View;

/**
 * Binding with no variables. p() only clears the flags.
 */
public final class PlainItemBinding extends SimpleItemBinding {
    public long dirtyFlags;

    public PlainItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            // Setting 1 makes t() report pending work until the next p() clears it.
            this.dirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean x(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
