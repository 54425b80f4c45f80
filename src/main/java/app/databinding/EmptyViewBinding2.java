package app.databinding;

import android.view.View;

/**
 * Has no views to bind. u() marks it pending with bit 1, and p() only clears the flags.
 */
public final class EmptyViewBinding2 extends SimpleBinding2 {
    public long dirtyFlags;

    public EmptyViewBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        z();
    }
}
