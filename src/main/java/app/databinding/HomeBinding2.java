/*
 * Drives the home screen's visibility from three Boolean inputs (loading, refreshing and error)
 * and from two included bindings, the header toolbar and the recommendation list. Each setter
 * stores its value, sets its dirty bit and requests a rebind. executeBindings then derives busy,
 * idle and the visible flags from the inputs and applies them to the content, empty and progress
 * views. Changes in either included binding arrive through onFieldChange, and both included
 * bindings are executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HomeBinding2 extends ListScreenBinding2  {

    /**
     * There are fifteen binding slots in all; the includes below put the app bar in slot 6 and the
     * recommendation list in slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;
    static {
        // included layouts: parent index, layout names, binding indexes, layout ids
        sIncludes.setIncludes(0,
            new String[] {"view_appbar_layout"},
            new int[] {6},
            new int[] {app.R.layout.view_appbar_layout});
        sIncludes.setIncludes(2,
            new String[] {"view_recommend_list"},
            new int[] {7},
            new int[] {app.R.layout.view_recommend_list});
        // The remaining views are matched by id to slots 8 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.hint_view, 8);
        sViewsWithIds.put(app.R.id.warn_view, 9);
        sViewsWithIds.put(app.R.id.top_recycler, 10);
        sViewsWithIds.put(app.R.id.content_layout, 11);
        sViewsWithIds.put(app.R.id.action_0, 12);
        sViewsWithIds.put(app.R.id.empty_layout, 13);
        sViewsWithIds.put(app.R.id.empty_text_view, 14);
    }

    public HomeBinding2(DataBindingComponent bindingComponent, View root, ToolbarBinding3 headerView,
            ConstraintLayout container, TextView messageText, LinearLayout contentLayout,
            ConstraintLayout emptyLayout, TextView emptyTextView, ProgressBar progressBar,
            SwipeRefreshLayout swipeLayout, RecyclerListBaseBinding listAdapterView, RecyclerView recyclerView,
            TextView hintText) {
        super(bindingComponent, root, headerView, container, messageText, contentLayout, emptyLayout,
                emptyTextView, progressBar, swipeLayout, listAdapterView, recyclerView, hintText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all bit and it is part of every mask tested in executeBindings, so a
                // full pass recomputes and writes every view.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty flags, so each must be invalidated separately.
        headerView.invalidateAll();
        listAdapterView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because this binding executes them.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (listAdapterView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding dirty when one of the included bindings changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListAdapterView((RecyclerListBaseBinding) object, fieldId);
            case 1 :
                return onChangeHeaderView((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListAdapterView(RecyclerListBaseBinding listAdapterView, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(ToolbarBinding3 headerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loadingFlag = loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setRefreshing(Boolean refreshing) {
        this.refreshFlag = refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setError(Boolean error) {
        this.errorFlag = error;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean refreshFlag = this.refreshFlag;
        java.lang.Boolean loadingFlag = this.loadingFlag;
        java.lang.Boolean errorFlag = this.errorFlag;
        // Mask 0x3c covers refreshing, loading, error and all, which are the inputs of every
        // visibility flag. A change that touches only the included bindings (0x1 or 0x2) skips all
        // of this work.
        long visibilityDirty = dirtyFlags & 0x3cL;
        boolean contentVisible = false;
        boolean loading;
        if (visibilityDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset loading flag counts as not
            // loading.
            loading = ViewDataBinding.safeUnbox(loadingFlag);
            if (visibilityDirty != 0L) {
                // Bit 0x800 marks loading and bit 0x400 marks not loading; bit 0x400 decides below
                // whether refreshing is read.
                if (loading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        } else {
            loading = false;
        }
        long errorDirty = dirtyFlags & 0x30L;
        boolean error;
        int progressVisibility;
        if (errorDirty != 0L) {
            error = ViewDataBinding.safeUnbox(errorFlag);
            if (errorDirty != 0L) {
                if (error) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, error true gives View.VISIBLE for the progress bar and error false
            // gives View.GONE.
            progressVisibility = error ? View.VISIBLE : View.GONE;
        } else {
            // This branch is guarded by the same 0x30 mask as the write below, so this 0 is never
            // applied to the view.
            progressVisibility = 0;
            error = false;
        }
        // refreshing is only read while not loading
        boolean busy;
        // Bit 0x400 is set only in a pass that found loading false; when loading is true,
        // refreshing could not change busy.
        if ((dirtyFlags & 0x400L) != 0L) {
            busy = ViewDataBinding.safeUnbox(refreshFlag);
        } else {
            busy = false;
        }
        long busyDirty = dirtyFlags & 0x3cL;
        boolean idle;
        if (busyDirty != 0L) {
            // busy is loading or refreshing. For example, loading false with refreshing true gives
            // busy true, and both false gives busy false.
            if (loading) {
                busy = true;
            }
            if (busyDirty != 0L) {
                // Bits 0x100/0x200 and 0x1000/0x2000 record busy and idle. Busy sets 0x200 and
                // 0x1000; not busy sets 0x100 and 0x2000. So the 0x1100 test below always passes
                // once this branch has run.
                dirtyFlags |= busy ? 0x200L : 0x100L;
            }
            idle = !busy;
            if ((dirtyFlags & 0x3cL) != 0L) {
                dirtyFlags |= idle ? 0x2000L : 0x1000L;
            }
        } else {
            busy = false;
            idle = false;
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            // Error is read again so that it holds the current value even when the 0x30 branch
            // above was skipped, for example when only loading or refreshing changed.
            error = ViewDataBinding.safeUnbox(errorFlag);
            if ((dirtyFlags & 0x30L) != 0L) {
                if (error) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        long applyDirty = dirtyFlags & 0x3cL;
        boolean idleVisible;
        if (applyDirty != 0L) {
            // contentVisible is busy or error, and idleVisible is idle or error. For example,
            // loading true with no error gives true and false; no input set gives false and true;
            // error true makes both true.
            contentVisible = busy ? true : error;
            idleVisible = idle ? true : error;
        } else {
            idleVisible = false;
        }
        if (applyDirty != 0L) {
            // contentLayout and emptyLayout both take contentVisible, while emptyTextView takes
            // idleVisible.
            ViewBindingAdapter.setVisible(this.contentLayout, contentVisible);
            ViewBindingAdapter.setVisible(this.emptyLayout, contentVisible);
            ViewBindingAdapter.setVisible(this.emptyTextView, idleVisible);
            // the recommendations are only hidden here (busy or failed): FavoriteListActivity shows
            // them once they have cells, never their title over an empty row
            if (contentVisible) {
                ViewBindingAdapter.setVisible(this.listAdapterView.mRoot, contentVisible);
            }
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // The progress bar is written only when the error bit or the all bit changed.
            this.progressBar.setVisibility(progressVisibility);
        }
        // Both included bindings run on every pass, whatever bits were set, so their own pending
        // changes are applied here.
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.listAdapterView);
    }
    // dirty bits: 0x1 list, 0x2 header, 0x4 refreshing, 0x8 loading, 0x10 error, 0x20 all
    public long mDirtyFlags;
}
