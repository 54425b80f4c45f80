package app.databinding;

import android.view.View;

/**
 * Has no variables or views to update. executeBindings() only clears the single bit 0x1 that invalidateAll() sets, and hasPendingBindings()
 * reports pending until that happens.
 */
public final class PlaceholderBinding2 extends EmptyBaseBinding  {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public PlaceholderBinding2(Object component, View view, int localFieldCount) {
        super(component,
                        view,
                        localFieldCount);
    }
}
