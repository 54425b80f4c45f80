package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.telrelia.app.R;

/**
 * Has no views of its own. hasPendingBindings() reports pending only between invalidateAll() and the next executeBindings().
 */
public final class EmptyViewBinding extends EmptyContentBinding  {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public EmptyViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void
    invalidateAll() {
        synchronized (this) {
                    // Bit 0x1 is the only flag, meaning full rebind. executeBindings() just clears it.
                    mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are handled, so every change is declined.
        switch (localFieldId) {
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 1);
    }

}
