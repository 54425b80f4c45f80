/*
 * Binding for a filtering screen whose only dynamic part is the included toolbar binding toolbar2
 * from ToolbarBinding2. Its own flags drive no view updates. executeBindings() clears them and
 * runs the include's bindings, while invalidateAll() and hasPendingBindings() also pass through to
 * the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import jp.telrelia.app.R;

public final class ViewFilteringBinding extends ToolbarBinding2 {
    /**
     * Registers the view_filtering_appbar_layout include at root index 0 as binding slot 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[] {"view_filtering_appbar_layout"}, new int[] {1}, new int[] {R.layout.view_filtering_appbar_layout});
        sViewsWithIds.put(2131296662, 2);
    }

    public ViewFilteringBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarButtonBinding toolbarButton) {
        super(bindingComponent, root, toolbarButton);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs on every pass, so pending changes inside the toolbar include are applied even
        // though this binding has nothing of its own to set.
        executeBindingsOn(toolbar2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the include too makes the next pass redraw the toolbar in full, not just
        // clear this binding's bit 2.
        toolbar2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the included toolbar binding. Only its fieldId 0 sets bit 1, and any other
        // slot or field id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarButtonBinding toolbarButtonBinding = (ToolbarButtonBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
