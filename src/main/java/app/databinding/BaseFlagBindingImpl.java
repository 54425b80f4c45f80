package app.databinding;

import android.view.View;

/**
 * Binds no data. u() sets bit 1, p() clears it, and t() reports whether it is still set.
 */
public final class BaseFlagBindingImpl extends BaseFlagBinding {
    public long mDirtyFlags;

    @Override
    public final void p() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void u() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        z();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        // Always false, so field changes never mark a bit here.
        return false;
    }

    public BaseFlagBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
