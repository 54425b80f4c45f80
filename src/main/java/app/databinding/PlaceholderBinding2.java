package app.databinding;

import android.view.View;

/**
 * Has no variables or views to update. p() only clears the single bit 0x1 that u() sets, and t()
 * reports pending until that happens.
 */
public final class PlaceholderBinding2 extends EmptyBaseBinding  {
    public long dirtyFlags;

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

    public PlaceholderBinding2(Object component, View view, int localFieldCount) {
        super(component,
                        view,
                        localFieldCount);
    }
}
