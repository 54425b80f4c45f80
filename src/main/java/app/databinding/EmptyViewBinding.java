package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.telrelia.app.R;

/**
 * Has no views of its own. t() reports pending only between u() and the next p().
 */
public final class EmptyViewBinding extends EmptyContentBinding  {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public EmptyViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void p() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void
    u() {
        synchronized (this) {
                    // Bit 0x1 is the only flag, meaning full rebind. p() just clears it.
                    mDirtyFlags = 1L;
        }
        z();
    }

    @Override
    public final boolean
    x(int localFieldId, int fieldId, Object object) {
        // No field ids are handled, so every change is declined.
        switch (localFieldId) {
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
    }

}
