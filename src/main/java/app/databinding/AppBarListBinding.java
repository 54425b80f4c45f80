package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.telrelia.app.R;

/**
 * Bit 0x1 marks a toolbar change, 0x2 is set by setLoading and 0x4 by invalidateAll().
 */
public final class AppBarListBinding extends ListRefreshBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.loading;
        int loadingInt0ViewVISIBLEViewGONE = View.VISIBLE;
        // Mask 0x6 is the setter bit plus the full pass. A toolbar change alone, bit 0x1, leaves
        // the progress bar untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean androidDatabindingDebugNonNull = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= androidDatabindingDebugNonNull ? 0x10L : 0x8L;
            }
            // The progress bar shows only when the check on loading is true. Otherwise it is GONE
            // and takes no space.
            if (!androidDatabindingDebugNonNull) {
                loadingInt0ViewVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(loadingInt0ViewVISIBLEViewGONE);
        }
        // Called on every pass, whatever bits were set.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.t()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((app.databinding.ToolbarBinding3) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // A full pass also covers the included toolbar.
        toolbarBinding.u();
        requestRebind();
    }

    public AppBarListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, ToolbarBinding3 toolbarBinding, TextView emptyText, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        super(bindingComponent, root, toolbarBinding, emptyText, progressBar, swipeRefresh, recyclerView);
    }

    static {
        // Six slots: 0 is the root, 2 the toolbar include, and 3 to 5 the views mapped by id
        // below.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new int[]{2}, new int[]{R.layout.view_appbar_layout}, new String[]{"view_appbar_layout"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.emptyText, 5);
    }

    private boolean onChangeToolbarBinding(ToolbarBinding3 ToolbarBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 only makes hasPendingBindings() report pending; executeBindings() writes nothing for it.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
