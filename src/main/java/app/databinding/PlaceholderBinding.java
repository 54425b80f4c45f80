package app.databinding;

import android.view.View;

/**
 * Has no variables. u() sets the single bit 1, and p() clears it without touching any view.
 */
public final class PlaceholderBinding extends PlaceholderBindingBase {
    public long dirtyFlags;

    public PlaceholderBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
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
            this.dirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean x(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
