/*
 * Binds a layout whose only bound part is an included toolbar binding, held as contentView. Each
 * pass clears this binding's own flags and then runs the include's pending bindings, and
 * hasPendingBindings counts the include's pending work as well as its own. invalidateAll resets
 * both and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.R;

public final class FilterAppbarBinding extends ContentBinding {
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public FilterAppbarBinding(final DataBindingComponent dataBindingComponent, final View view, final ToolbarButtonBinding toolbarButtonBinding) {
        super(dataBindingComponent, view, toolbarButtonBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs on every pass, even when the snapshot of flags was zero, so the include catches up
        // whenever the parent rebinds.
        executeBindingsOn(this.contentView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, separate from the 0x1 that onFieldChange uses for include changes;
            // executeBindings reads neither bit.
            this.dirtyFlags = 2L;
        }
        this.contentView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final ToolbarButtonBinding toolbarButtonBinding = (ToolbarButtonBinding) object;
        // Field id 0 is the include's whole-object change; returning true tells the framework that
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    static {
        (includes = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[] { "view_filtering_appbar_layout" }, new int[] { 1 }, new int[] { R.layout.view_filtering_appbar_layout });
        (viewIds = new SparseIntArray()).put(2131296662, 2);
    }
}
