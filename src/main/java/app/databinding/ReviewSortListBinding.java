/*
 * Concrete binding for the sortable review list. It takes its views from the inflated layout,
 * wires four click listeners and maps the bound view model's LiveData and the refreshing and
 * loadingMore variables onto text, visibility and swipe-refresh state. Setters and LiveData change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings() then takes and
 * clears the word under the lock, re-registers and reads each LiveData whose own bit, the
 * view-model bit or the full-rebind bit is set, and applies only the matching view updates. Clicks
 * come back through _internalCallbackOnClick(), which forwards them to the listener fragment when
 * one is set.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.binding.ImageTextItemBindingAdapter;
import app.callback.OnClickListener;
import app.dialog.SingleChoiceDialog;
import app.livedata.StateLiveData;
import app.predicate.ReviewListFragment;
import app.predicate.ReviewListViewModel;
import jp.telrelia.app.model.review.ReviewListSort;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits 0x1 to 0x40 follow observed fields 0 to 6: conditionsData, filteredList, loading,
 * refreshing, statusData, countData and pagingData. The other bits are 0x80 listener, 0x100
 * refreshing, 0x200 loadingMore, 0x400 viewState, and 0x800 for the full rebind from invalidateAll(). Every
 * view update in executeBindings() is guarded by a mask built from these bits.
 */
public final class ReviewSortListBinding extends RecyclerListBinding4 implements OnClickListener.Listener {

    /**
     * Maps ids of views without bound expressions to indices 16 to 20 of the 21-slot bindings
     * array; no field in this class keeps those views.
     */
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296682, 16);
        sViewsWithIds.put(2131297175, 17);
        sViewsWithIds.put(2131296636, 18);
        sViewsWithIds.put(2131296376, 19);
        sViewsWithIds.put(2131297080, 20);
    }

    /**
     * All bits stay set until the final invalidateAll() in the constructor replaces them with 0x800.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout containerLayout;
    public final Button actionButton;
    public final FrameLayout progressFrame;
    public final ProgressBar progressBar;
    public final LinearLayout listLayout;
    public final TextView titleView2;
    public final TextView fetchedCountView;
    public final TextView subtitleView;
    public final ConstraintLayout sortContainer;
    /**
     * Each OnClickListener carries a source id that _internalCallbackOnClick() switches on to
     * choose the action.
     */
    public final OnClickListener sortClickListener;
    public final OnClickListener emptyClickListener;
    public final OnClickListener retryClickListener;
    public final OnClickListener filterClickListener;

    public ReviewSortListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 21-element array: bound views at
        // indices 0 to 15 and the id-mapped views at 16 to 20. No included layouts are passed
        // (null).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ReviewSortListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must hold the view type cast here; a view of another type fails with a
        // ClassCastException at construction.
        super(bindingComponent, root, (TextView) bindings[9], (LinearLayout) bindings[7], (FrameLayout) bindings[1], (ObservableRecyclerView) bindings[11], (LinearLayout) bindings[6], (SwipeRefreshLayout) bindings[10]);
        // Clears the binding tags that mapBindings used to find each view, so they do not stay on
        // the views.
        this.countView.setTag(null);
        this.emptyLayout.setTag(null);
        this.frameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[12];
        this.containerLayout.setTag(null);
        this.actionButton = (Button) bindings[13];
        this.actionButton.setTag(null);
        this.progressFrame = (FrameLayout) bindings[14];
        this.progressFrame.setTag(null);
        this.progressBar = (ProgressBar) bindings[15];
        this.progressBar.setTag(null);
        this.listLayout = (LinearLayout) bindings[2];
        this.listLayout.setTag(null);
        this.titleView2 = (TextView) bindings[3];
        this.titleView2.setTag(null);
        this.fetchedCountView = (TextView) bindings[4];
        this.fetchedCountView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.sortContainer = (ConstraintLayout) bindings[8];
        this.sortContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Source ids: 1 is the filter frame, 2 the footer, 3 the empty layout and 4 the retry
        // button, matching where executeBindings() attaches each listener.
        this.sortClickListener = new OnClickListener(this, 2);
        this.emptyClickListener = new OnClickListener(this, 3);
        this.retryClickListener = new OnClickListener(this, 4);
        this.filterClickListener = new OnClickListener(this, 1);
        // Sets 0x800 so the first executeBindings() wires the click listeners and evaluates every view-state
        // mask.
        invalidateAll();
    }

    @Override
    public final void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        synchronized (this) {
            // 0x200 feeds only the progress-frame mask 0xa00.
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    /**
     * No mask in executeBindings() includes 0x80. onClick() reads listener at click time, so setting it changes
     * no view.
     */
    @Override
    public final void setListener(ReviewListFragment listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            // 0x100 feeds only the fetchedCountView visibility mask 0x900. The swipe indicator
            // follows the view model's refreshing LiveData (0x8) instead.
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(102);
        requestRebind();
    }

    @Override
    public final void setViewState(ReviewListViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // 0x400 is in every LiveData mask, 0xc01 to 0xc40, so a new view model re-registers
            // and rereads all seven LiveData. For example 0x400 & 0xc20 is nonzero, so the count
            // is recomputed.
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Ids 1, 3 and 4 all open the filtering screen, and id 2 opens the sort dialog. With no
        // listener set, every click does nothing.
        switch (sourceId) {
            case 1: {
                ReviewListFragment fragment = this.listener;
                if (fragment != null) {
                    fragment.openFilteringScreen();
                }
                break;
            }
            case 2: {
                ReviewListFragment fragment1 = this.listener;
                if (fragment1 != null) {
                    ReviewListViewModel viewModel = fragment1.getReviewListViewModel();
                    ReviewListSort[] sorts = viewModel.sorts;
                    // One display string is built per sort in array order, so dialog position i
                    // corresponds to sorts[i].
                    ArrayList<String> labels = new ArrayList<>(sorts.length);
                    for (ReviewListSort sort : sorts) {
                        labels.add(fragment1.getString(sort.getLabelRes()));
                    }
                    String[] items = labels.toArray(new String[0]);
                    SingleChoiceDialog dialog = new SingleChoiceDialog();
                    Bundle dialogBundle = new Bundle();
                    dialogBundle.putSerializable("items", items);
                    // position is the index of the current sort within sorts, or -1 when it is not
                    // found.
                    dialogBundle.putSerializable("position", kotlin.collections.ArraysKt.indexOf(sorts, fragment1.getReviewListViewModel().sort));
                    dialog.setArguments(dialogBundle);
                    // The list hears the choice (SingleChoiceDialog asks its target fragment, in the list's own manager).
                    dialog.setTargetFragment(fragment1, 0);
                    dialog.show(fragment1.getParentFragmentManager(), "dropdown_sort");
                }
                break;
            }
            case 3: {
                ReviewListFragment fragment3 = this.listener;
                if (fragment3 != null) {
                    fragment3.openFilteringScreen();
                }
                break;
            }
            case 4: {
                ReviewListFragment fragment4 = this.listener;
                if (fragment4 != null) {
                    fragment4.openFilteringScreen();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits raised by setters or LiveData callbacks while this pass runs stay in the field for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are copied once into locals so that every update in this pass sees the
        // same values.
        boolean refreshing = this.refreshing;
        boolean loadingMore = this.loadingMore;
        ReviewListViewModel viewState = this.viewState;
        // 0x900 is the refreshing variable (0x100) or a full rebind (0x800). When the mask misses,
        // the false result is never applied, because the update that uses it has the same guard.
        boolean fetchedCountVisible = (dirtyFlags & 0x900L) != 0L ? !refreshing : false;
        // 0xa00 is loadingMore (0x200) or a full rebind (0x800), the same guard as the
        // progress-frame update below.
        boolean progressFrameVisible = (dirtyFlags & 0xa00L) != 0L ? !loadingMore : false;
        String totalText;
        boolean filtered;
        boolean notFiltered;
        boolean refreshingValue;
        String fetchedText;
        String countText;
        boolean paging;
        boolean notPaging;
        int sortVisibility;
        boolean notLoading;
        // 0xc7f is full rebind 0x800, view model 0x400 and all seven LiveData bits 0x7f. If none
        // is set, no LiveData is read or re-registered. For example, after only setListener()
        // (0x80), 0x80 & 0xc7f = 0, so the else branch runs and every guarded update below is
        // skipped.
        if ((dirtyFlags & 0xc7fL) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                StateLiveData conditionsData = viewState != null ? viewState.conditionsData : null;
                // Registering under local id 0 makes a later change of this LiveData arrive as
                // onFieldChange(0, ...), which sets 0x1. Passing null removes an earlier
                // registration when there is no view model.
                updateLiveDataRegistration(0, conditionsData);
                Integer total = conditionsData != null ? (Integer) conditionsData.getValue() : null;
                totalText = titleView2.getResources().getString(2131821426, total);
            } else {
                totalText = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                StateLiveData filteredList = viewState != null ? viewState.filteredList : null;
                updateLiveDataRegistration(1, filteredList);
                // safeUnbox turns a null Boolean into false, so with no view model or no value
                // yet, filtered is false and notFiltered is true.
                filtered = ViewDataBinding.safeUnbox(filteredList != null ? (Boolean) filteredList.getValue() : null);
                notFiltered = !filtered;
            } else {
                filtered = false;
                notFiltered = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                MutableLiveData loading = viewState != null ? viewState.getLoading() : null;
                updateLiveDataRegistration(2, loading);
                // notLoading is true when loading is false or has no value.
                notLoading = !ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            } else {
                notLoading = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                MutableLiveData refreshingData = viewState != null ? viewState.getRefreshing() : null;
                updateLiveDataRegistration(3, refreshingData);
                refreshingValue = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                refreshingValue = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                StateLiveData statusData = viewState != null ? viewState.statusData : null;
                updateLiveDataRegistration(4, statusData);
                Integer fetched = statusData != null ? (Integer) statusData.getValue() : null;
                fetchedText = fetchedCountView.getResources().getString(2131821428, fetched);
            } else {
                fetchedText = null;
            }
            // Count bit 0x20, view model 0x400 or full rebind 0x800.
            long countFlags = dirtyFlags & 0xc20L;
            if (countFlags != 0L) {
                StateLiveData countData = viewState != null ? viewState.countData : null;
                updateLiveDataRegistration(5, countData);
                // safeUnbox maps a null count to 0, which gives countText "0" and a GONE sort
                // container. For example, a count of 3 gives "3" and VISIBLE.
                int count = ViewDataBinding.safeUnbox(countData != null ? (Integer) countData.getValue() : null);
                countText = String.valueOf(count);
                boolean hasCount = count > 0;
                if (countFlags != 0L) {
                    dirtyFlags |= hasCount ? 0x2000L : 0x1000L;
                }
                sortVisibility = hasCount ? View.VISIBLE : View.GONE;
            } else {
                countText = null;
                sortVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                StateLiveData pagingData = viewState != null ? viewState.pagingData : null;
                updateLiveDataRegistration(6, pagingData);
                // paging goes to the recycler view and notPaging to the container layout, so the
                // two always receive opposite values.
                paging = ViewDataBinding.safeUnbox(pagingData != null ? (Boolean) pagingData.getValue() : null);
                notPaging = !paging;
            } else {
                paging = false;
                notPaging = false;
            }
        } else {
            countText = null;
            totalText = null;
            fetchedText = null;
            notLoading = false;
            paging = false;
            filtered = false;
            notFiltered = false;
            sortVisibility = View.VISIBLE;
            refreshingValue = false;
            notPaging = false;
        }
        // Uses the same 0xc20 mask as the count step above, so these updates only run with freshly
        // computed values.
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.countView, countText);
            this.sortContainer.setVisibility(sortVisibility);
        }
        // Listeners are attached only on a full rebind: first after the constructor's
        // invalidateAll(), and again after any later invalidateAll().
        if ((dirtyFlags & 0x800L) != 0L) {
            this.emptyLayout.setOnClickListener(emptyClickListener);
            this.frameLayout.setOnClickListener(filterClickListener);
            this.actionButton.setOnClickListener(retryClickListener);
            this.footerLayout.setOnClickListener(sortClickListener);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            ImageTextItemBindingAdapter.setVisible(this.containerLayout, notPaging);
            ImageTextItemBindingAdapter.setVisible(this.recyclerView, paging);
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            ImageTextItemBindingAdapter.setVisible(this.progressFrame, progressFrameVisible);
        }
        // refreshLayout is enabled only when loading is false or unset; the progress bar receives
        // the same value.
        if ((dirtyFlags & 0xc04L) != 0L) {
            ImageTextItemBindingAdapter.setVisible(this.progressBar, notLoading);
            this.refreshLayout.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            ImageTextItemBindingAdapter.setVisible(this.listLayout, filtered);
            ImageTextItemBindingAdapter.setVisible(this.subtitleView, notFiltered);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView2, totalText);
        }
        // fetchedCountView takes its visibility from the refreshing variable (0x900) and its text
        // from the status LiveData (0xc10); the two updates are guarded separately.
        if ((dirtyFlags & 0x900L) != 0L) {
            ImageTextItemBindingAdapter.setVisible(this.fetchedCountView, fetchedCountVisible);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(this.fetchedCountView, fetchedText);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            // The swipe indicator follows the view model's refreshing LiveData, not the refreshing
            // variable.
            this.refreshLayout.setRefreshing(refreshingValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings exist here, so only this word decides.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR. Pending bits are replaced, and nothing is lost, because 0x800 is
            // in every mask those bits feed.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Cases 0 to 6 mirror the F indices in executeBindings(). An unknown localFieldId is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty(fieldId, 0x1L);
            case 1:
                return markDirty(fieldId, 0x2L);
            case 2:
                return markDirty(fieldId, 0x4L);
            case 3:
                return markDirty(fieldId, 0x8L);
            case 4:
                return markDirty(fieldId, 0x10L);
            case 5:
                return markDirty(fieldId, 0x20L);
            case 6:
                return markDirty(fieldId, 0x40L);
            default:
                return false;
        }
    }

    // field id 0 stands for a change of all properties of the observed data
    private boolean markDirty(int fieldId, long flag) {
        // Returning true makes ViewDataBinding request a rebind for the change; a false result
        // requests none.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
}
