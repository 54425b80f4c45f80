/*
 * Binds a layout holding one custom toolbar and no variables, so its update cycle is only setting
 * and clearing a dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.telrelia.app.view.CustomToolbar;
import androidx.databinding.DataBindingComponent;

public final class SimpleToolbarBinding extends ToolbarBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar view is matched by id to slot 1.
        sViewsWithIds.put(app.R.id.custom_toolbar, 1);
    }

    public SimpleToolbarBinding(DataBindingComponent bindingComponent, View root, CustomToolbar toolbar) {
        super(bindingComponent, root, toolbar);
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
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to write; the pass only clears the flag so that
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    public long mDirtyFlags;
}
