/*
 * Binds an OrderListViewModel's loading, boolean and refreshing LiveData to a list screen with a
 * progress bar, an image and a swipe-refresh layout. Setters and LiveData callbacks only set
 * dirtyFlags bits and request a rebind. executeBindings then re-observes just the LiveData whose
 * bits are set and writes just the views that depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.VisibilityAdapter;
import jp.telrelia.app.view.CustomToolbar;
import app.mapper.BooleanState;
import app.onestop.orderlist.OrderListViewModel;

public final class RefreshListToolbarBinding extends ToolbarListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is the loading state, 0x2 the boolean state, 0x4 the refreshing state, 0x8 the view
     * model and 0x10 a full rebind.
     */
    public long dirtyFlags;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    static {
        // view ids mapped to their binding slots
        sViewsWithIds.put(2131296493, 4);
        sViewsWithIds.put(2131296503, 5);
        sViewsWithIds.put(2131297050, 6);
    }

    public RefreshListToolbarBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // Seven slots are filled: three ids map to slots 4 to 6, and the others are found by their
        // binding tags.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private RefreshListToolbarBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] data) {
        // Slot 4 is the CoordinatorLayout, 5 the CustomToolbar, 6 the RecyclerView and 2 the
        // SwipeRefreshLayout; slots 0, 1 and 3 are kept below.
        super(component, view, (CoordinatorLayout) data[4], (CustomToolbar) data[5], (RecyclerView) data[6], (SwipeRefreshLayout) data[2]);
        // All bits stay set until invalidateAll below replaces them with 16.
        this.dirtyFlags = -1L;
        ((FrameLayout) data[0]).setTag(null);
        (this.imageView = (ImageView) data[1]).setTag(null);
        (this.progressBar = (ProgressBar) data[3]).setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing under the lock keeps a change arriving mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OrderListViewModel viewModel = this.viewModel;
        boolean notLoading;
        boolean notBooleanState;
        boolean refreshing;
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            final Boolean noValue = null;
            // 0x19 combines the loading bit, the view-model bit and the full-rebind bit.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                androidx.lifecycle.LiveData loadingState;
                if (viewModel != null) {
                    loadingState = viewModel.getLoadingState();
                } else {
                    loadingState = null;
                }
                // Slot 0 is pointed at the current view model's loading LiveData, so its later
                // changes arrive in onFieldChange as local id 0.
                this.updateLiveDataRegistration(0, loadingState);
                // safeUnbox gives false for null, so a null view model or null value yields
                // notLoading true.
                notLoading = !androidx.databinding.ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
            } else {
                notLoading = false;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                BooleanState booleanState;
                if (viewModel != null) {
                    booleanState = viewModel.getBooleanState();
                } else {
                    booleanState = null;
                }
                this.updateLiveDataRegistration(1, booleanState);
                notBooleanState = !androidx.databinding.ViewDataBinding.safeUnbox(booleanState != null ? (Boolean) booleanState.getValue() : null);
            } else {
                notBooleanState = false;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                androidx.lifecycle.LiveData refreshingState;
                if (viewModel != null) {
                    refreshingState = viewModel.getRefreshingState();
                } else {
                    refreshingState = null;
                }
                this.updateLiveDataRegistration(2, refreshingState);
                // Unlike the other two values, refreshing is not negated.
                refreshing = androidx.databinding.ViewDataBinding.safeUnbox(refreshingState != null ? (Boolean) refreshingState.getValue() : noValue);
            } else {
                refreshing = false;
            }
        } else {
            refreshing = false;
            notLoading = false;
            notBooleanState = false;
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            // The image gets true when the boolean state is false or null.
            VisibilityAdapter.setVisible(this.imageView, notBooleanState);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // Both views follow one value: with loading true, notLoading is false, so the progress
            // bar gets false and swipe-to-refresh is disabled.
            VisibilityAdapter.setVisible(this.progressBar, notLoading);
            this.swipeRefreshLayout.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the 0x10 bit, present in all three masks, so every view is rewritten.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * The local id picks the bit (0 gives 0x1, 1 gives 0x2, 2 gives 0x4); only fieldId 0 marks it
     * dirty, and true tells the base class to rebind.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(final OrderListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new view model re-registers all three LiveData
            // slots; 105 is the property id announced to observers.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(105);
        this.requestRebind();
    }
}
