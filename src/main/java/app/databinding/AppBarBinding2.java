package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * App bar layout wrapping a toolbar include; it binds no values itself and forwards its work to
 * the toolbar binding.
 */
public final class AppBarBinding2 extends ToolbarIncludeBinding  {

    /**
     * Sized 3 for indexes 0 to 2: root, the toolbar include at 1, app_bar at 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        // included layouts: parent index, layout names, binding indexes, layout ids
        sIncludes.setIncludes(0,
            new String[] {"view_appbar_layout"},
            new int[] {1},
            new int[] {app.R.layout.view_appbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.app_bar, 2);
    }

    public AppBarBinding2(DataBindingComponent bindingComponent, View root, ToolbarBinding3 toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; the toolbar is invalidated separately because it keeps its
                // own flags.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar include; only its fieldId 0 marks this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding3 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The toolbar runs on every pass, even if only this binding's flags were set.
        // Within this pass: its own executePendingBindings would hand back to this binding, which would ask for another.
        executeBindingsOn(toolbar);
    }
    // dirty bits: 0x1 toolbar, 0x2 all
    public long mDirtyFlags;
}
