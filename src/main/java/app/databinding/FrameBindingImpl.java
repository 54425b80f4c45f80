/*
 * FrameBinding implementation with nothing to bind: the frame is handed in ready-made instead of
 * being found through mapBindings(), and the dirty flag only records invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binds no data. invalidateAll() sets bit 1, executeBindings() clears it, and hasPendingBindings() reports whether it is still set.
 */
public final class FrameBindingImpl extends FrameBinding {
    /**
     * The constructor does not call invalidateAll(), so the flag stays 0, and no pending work is
     * reported, for a new instance.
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
     * No field is observed, so this is always false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frame) {
        super(bindingComponent, root, frame);
    }
}
