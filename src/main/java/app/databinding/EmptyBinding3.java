/*
 * Binds the monthly calendar spacer cell, which has no bound values. invalidateAll sets a single
 * dirty bit and requests a rebind, executeBindings only clears it, and no field change ever marks
 * it dirty.
 */
package app.databinding;

import android.view.View;

public final class EmptyBinding3 extends EmptyBindingBase  {

    /**
     * Inflates the spacer cell layout through DataBindingUtil, passing root and attachToRoot on
     * unchanged.
     */
    public static EmptyBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_calendar_monthly_spacer_cell_item, root, attachToRoot);
    }

    public EmptyBinding3(Object bindingComponent, View root, int localFieldCount) {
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
