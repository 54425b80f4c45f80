/*
 * Binding with no bound values for the view_calendar_monthly_no_delivery_cell_item layout; it
 * keeps the same one-bit dirty flag as the other empty bindings and adds a static inflate()
 * helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class IconBindingImpl extends BaseEmptyBinding {
    /**
     * Maps one view id to slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays 0 until invalidateAll(), since the constructor does not call it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131297273, 1);
    }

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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static IconBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return type makes the result an IconBindingImpl, so a different binding
        // class for this layout would fail with ClassCastException at the call site.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_calendar_monthly_no_delivery_cell_item, root, attachToRoot);
    }

    public IconBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
