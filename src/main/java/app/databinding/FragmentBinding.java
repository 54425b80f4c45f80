/*
 * Binding for a screen made of an included toolbar binding and a fragment container view. It has
 * no variables of its own, so its work is delegating to the included binding. executeBindings runs
 * the child's pass, hasPendingBindings also asks the child, and invalidateAll invalidates the
 * child before rescheduling itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import jp.telrelia.app.R;

public final class FragmentBinding extends FragmentContainerBinding {

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child binding is executed as part of this pass, so its views update together with
        // this binding.
        executeBindingsOn(this.container);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child first means the pass requested next finds the child dirty as
        // well.
        this.container.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeContainer(ToolbarBinding3 Container, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public static final IncludedLayouts includedLayouts;
    static {
        // Three slots: index 0, the root, includes view_appbar_layout, and that binding goes into
        // slot 1 with the matching layout resource.
        includedLayouts = new IncludedLayouts(3);
        String[] includeReplacements = {"view_appbar_layout"};
        includedLayouts.setIncludes(0,includeReplacements,new int[]{ 1}, new int[]{R.layout.view_appbar_layout});
    }
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // The fragment container is found by id and placed in slot 2.
        viewIdToIndex.put(R.id.fragment_container, 2);
    }
    public FragmentBinding(DataBindingComponent bindingComponent, View root
            , ToolbarBinding3 container, FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root
            , container, fragmentContainer
        );
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
