package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.telrelia.app.R;

/**
 * Recycler screen with an included app bar. Flag bits: 0x1 means the include changed, 0x2 means
 * full rebind. There is nothing of its own to bind.
 */
public final class CoordinatorRecyclerAppBarBinding extends CoordinatorRecyclerBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public CoordinatorRecyclerAppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            ToolbarBinding3 binding, CoordinatorLayout appBarLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, binding, appBarLayout, recyclerView);
    }
    @Override
    public final void executeBindings() {
        // Clears the flags and passes the pass to the include only, so the recycler gets no values
        // from here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.model);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (model.t()) {
            return true;
        }
        return false;
    }

    @Override
    public final void
    invalidateAll() {
        synchronized (this) {
            // Resets the include as well, so both rebind.
            mDirtyFlags = 2L;
        }
        model.u();
        requestRebind();
    }

    @Override
    public final boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(
                        (ToolbarBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ToolbarBinding3 Model, int fieldId) {
        // Only field id 0 of the include sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    static {
        // Table of 4 slots: slot 1 hosts the include in slot 2, and recyclerView is slot 3. Slot 0
        // is the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new int[] { 2 },
                new int[] { R.layout.view_appbar_layout },
                new String[] { "view_appbar_layout"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

}
