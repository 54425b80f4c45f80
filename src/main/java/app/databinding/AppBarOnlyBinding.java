package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.telrelia.app.R;

/**
 * Holds only an included app bar binding. Flag bits: 0x1 means the include changed, 0x2 means full
 * rebind.
 */
public final class AppBarOnlyBinding extends ToolbarBinding {
    public static final r0.g_2.d_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public AppBarOnlyBinding(r0.c_2 bindingComponent, View root, ToolbarBinding3 binding) {
        super(bindingComponent, root, binding);
    }
    @Override
    public final void p() {
        // No views of its own to update. This clears the flags and passes the pass on to the
        // include.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.item.q();
    }

    @Override
    public final boolean t() {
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
    u() {
        synchronized (this) {
            // A full rebind here also resets the include.
            mDirtyFlags = 2L;
        }
        item.u();
        z();
    }

    @Override
    public final boolean
    x(int localFieldId, int fieldId, Object object) {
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
        sIncludes = new r0.g_2.d_2(3);
        sIncludes.a(0, new int[] { 1 },
                new int[] { R.layout.view_appbar_layout },
                new String[] { "view_appbar_layout"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
    }

}
