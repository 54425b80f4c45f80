/*
 * Concrete binding for a donation history list screen. It maps the inflated views, then on each
 * pass reads three LiveData booleans from the view model (loading, refreshing, paging) and toggles
 * the progress bar, swipe layout, list and paging-off layout from them. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings() then takes and clears
 * the mask under the lock and writes only the views whose bits are set. A tap on frameLayout opens
 * the posting activity through the fragment's result launcher.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.BindingAdaptersKt;
import app.donation.ui.DonationHistoryOtherFragment;
import app.donation.ui.OtherDonationHistoryViewModel;
import app.lifecycle.StateLiveData;
import callback.OnClickListener;
import jp.telrelia.app.R;
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DonationHistoryBinding extends ListScreenBinding implements OnClickListener.Handler {

    /**
     * Maps ids of views that have no binding expression to their slot in the array that
     * mapBindings fills. The constructor reads slots 0 to 5 for tagged views and 6 to 9 for these
     * four.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is replaced by 0x20 in the constructor's call to invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.header_line, 6);
        sViewsWithIds.put(R.id.control_layout, 7);
        sViewsWithIds.put(R.id.post_text, 8);
        sViewsWithIds.put(R.id.calendar_text, 9);
    }

    public DonationHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 10 sizes the bindings array for slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DonationHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the tappable frameLayout, 7 the control layout passed as frameLayout1, 4 the
        // layout shown when paging is false, 2 the list and 1 the swipe layout. Each cast throws
        // ClassCastException if the layout puts another view type at that slot.
        super(bindingComponent, root, (FrameLayout) bindings[3],
                (FrameLayout) bindings[7],
                (ConstraintLayout) bindings[4],
                (ObservableRecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        // Slots 9, 8 and 6 are read into locals only, so these views get no field and are never
        // updated by a pass.
        final TextView calendarText = (TextView) bindings[9];
        final TextView postText = (TextView) bindings[8];
        final View headerLine = (View) bindings[6];
        // Clearing each tag removes the binding marker the layout placed on the view, now that
        // mapBindings has consumed it.
        this.frameLayout.setTag(null);
        this.constraintLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Created before invalidateAll() so that the first pass, which carries 0x20, can attach it. onClick
        // ignores the source id 1.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask in one locked step means a bit set by another thread during
        // the pass lands in the fresh mask and causes a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // flags: 0x1 loading, 0x2 refreshing, 0x4 paging, 0x8 donation set, 0x10 history set, 0x20 full rebind
        OtherDonationHistoryViewModel history = mHistory;
        boolean historyLoadingNot;
        boolean historyPagingLiveDataBoolean;
        boolean historyRefreshingBoolean;
        boolean historyPagingLiveDataNot;

        // Each inner mask is one data bit plus 0x10 (new model) and 0x20 (full rebind): 0x31 for
        // loading, 0x32 for refreshing, 0x34 for paging. So setHistory or invalidateAll re-reads
        // all three, while a single LiveData change re-reads only its own value.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData historyLoading = null;
                if (history != null) {
                    historyLoading = history.loading;
                }
                // updateLiveDataRegistration moves the observer in slot 0 to the current LiveData,
                // or drops it for null. Later value changes then reach onFieldChange with
                // localFieldId 0, provided a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, historyLoading);
                // A missing model or LiveData passes null to safeUnbox().
                historyLoadingNot = !ViewDataBinding.safeUnbox(historyLoading != null ? (Boolean) historyLoading.getValue() : null);
            } else {
                // These false defaults never reach a view, because every view write below is
                // guarded by the same mask that computed its value.
                historyLoadingNot = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData historyRefreshing = null;
                if (history != null) {
                    historyRefreshing = history.refreshing;
                }
                // Slot 1 tracks refreshing the same way slot 0 tracks loading.
                updateLiveDataRegistration(1, historyRefreshing);
                historyRefreshingBoolean = ViewDataBinding.safeUnbox(historyRefreshing != null ? (Boolean) historyRefreshing.getValue() : null);
            } else {
                historyRefreshingBoolean = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                StateLiveData historyPagingLiveData = null;
                if (history != null) {
                    historyPagingLiveData = history.pagingLiveData;
                }
                // Slot 2 tracks paging. The StateLiveData is registered like the plain LiveData
                // above and is unboxed without an explicit cast.
                updateLiveDataRegistration(2, historyPagingLiveData);
                historyPagingLiveDataBoolean = ViewDataBinding.safeUnbox(historyPagingLiveData != null ? historyPagingLiveData.getValue() : null);
                // Example: paging true makes recyclerView visible and hides constraintLayout;
                // false or null does the reverse.
                historyPagingLiveDataNot = !historyPagingLiveDataBoolean;
            } else {
                historyPagingLiveDataBoolean = false;
                historyPagingLiveDataNot = false;
            }
        } else {
            historyPagingLiveDataBoolean = false;
            historyLoadingNot = false;
            historyPagingLiveDataNot = false;
            historyRefreshingBoolean = false;
        }
        // Only a full rebind attaches the listener. The listener object is created once and never
        // replaced, so narrower passes leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.frameLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdaptersKt.setVisible(this.constraintLayout, historyPagingLiveDataNot);
            BindingAdaptersKt.setVisible(this.recyclerView, historyPagingLiveDataBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both writes follow the negation of loading. With loading true, setVisible gets false
            // and the swipe layout is disabled. With false or null (safeUnbox gives false), both
            // get true.
            BindingAdaptersKt.setVisible(this.progressBar, historyLoadingNot);
            this.swipeRefresh.setEnabled(historyLoadingNot);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Refreshing is applied as is: true shows the spinner, and false or null stops it.
            this.swipeRefresh.setRefreshing(historyRefreshingBoolean);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero bit counts as pending, including the 0x8 from setDonation.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigning rather than OR-ing loses nothing a pass would use, since 0x20 alone passes
        // every mask that executeBindings() checks.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the LiveData slot from updateLiveDataRegistration to its dirty bit: slot 0
        // (loading) to 0x1, 1 (refreshing) to 0x2, 2 (paging) to 0x4. Returning true makes the
        // base class schedule a rebind. Only fieldId 0 sets a bit, and an unknown slot returns
        // false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData historyPagingLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData historyRefreshing = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData historyLoading = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setHistory(OtherDonationHistoryViewModel history) {
        // The model is stored before the bit is set, so the pass that the bit triggers reads the
        // new model and re-registers its three LiveData in slots 0 to 2.
        this.mHistory = history;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding that this property id
        // changed. requestRebind then schedules executeBindings().
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public final void setDonation(DonationHistoryOtherFragment donation) {
        // mDonation is read only at click time, so a new fragment takes effect on the next tap
        // without a view update.
        this.mDonation = donation;
        synchronized (this) {
            // 0x8 lies outside every mask executeBindings() checks, so setDonation marks the binding dirty
            // without changing any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Does nothing when no fragment is set or the fragment has no activity (getActivity()
        // returns null). Otherwise it builds an explicit Intent for the posting activity and
        // launches it through the fragment's result launcher with scene-transition options, so any
        // result goes to that launcher's callback.
        DonationHistoryOtherFragment donation = mDonation;
        if (donation != null) {
            androidx.fragment.app.FragmentActivity activity = donation.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, DonationHistoryOtherPostingActivity.class);
                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
                donation.getResultLauncher().launch(intent, options);
            }
        }
    }
}
