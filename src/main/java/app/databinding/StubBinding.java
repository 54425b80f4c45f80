/*
 * Binding with no views or variables: invalidateAll sets its one dirty bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether that bit is set.
 */
package app.databinding;

import android.view.View;

public final class StubBinding extends PlaceholderBinding3  {

    /**
     * The local field count is passed through exactly as given.
     */
    public StubBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    public long mDirtyFlags;
}
