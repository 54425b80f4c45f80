package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.telrelia.app.R;

/**
 * Holds only an included app bar binding. Flag bits: 0x1 means the include changed, 0x2 means full
 * rebind.
 */
public final class AppBarOnlyBinding extends ToolbarBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public AppBarOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding3 binding) {
        super(bindingComponent, root, binding);
    }
    @Override
    public final void executeBindings() {
        // No views of its own to update. This clears the flags and passes the pass on to the
        // include.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.item);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item.t()) {
            return true;
        }
        return false;
    }

    @Override
    public final void
    invalidateAll() {
        synchronized (this) {
            // A full rebind here also resets the include.
            mDirtyFlags = 2L;
        }
        item.u();
        requestRebind();
    }

    @Override
    public final boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(
                        (ToolbarBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ToolbarBinding3 Item, int fieldId) {
        // Only field id 0 marks this dirty. Other ids are declined.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    static {
        // Table of 3 slots: the root at 0 hosts the include in slot 1, and appBarLayout is slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new int[] { 1 },
                new int[] { R.layout.view_appbar_layout },
                new String[] { "view_appbar_layout"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
    }

}
