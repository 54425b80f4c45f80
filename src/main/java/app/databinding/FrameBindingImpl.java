package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binds no data. u() sets bit 1, p() clears it, and t() reports whether it is still set.
 */
public final class FrameBindingImpl extends FrameBinding {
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
        // Always false, which fits the zero local fields FrameBinding passes to super.
        return false;
    }

    public FrameBindingImpl(r0.c_2 bindingComponent, View root, FrameLayout frame) {
        super(bindingComponent, root, frame);
    }
}
