/*
 * Binds the four LiveData values of a ranking state to a feed screen. They drive the text of the
 * retry button, the progress bar and the pull-to-refresh enabled state, the refreshing spinner,
 * and which of two containers is visible. setRanking and the LiveData callbacks routed through
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits, re-registers observers on the current ranking's LiveData and updates only
 * the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.telrelia.app.R;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import app.mapper.BooleanState;
import ranking.RankingState;
import viewutil.ViewBindingAdapter;

public final class FeedBinding extends ObservableListBinding3 {

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RankingState ranking = mRanking;
        String rankingKeywordValue = null;
        boolean notLoading = false;
        boolean refreshing = false;
        boolean reviewListHidden = false;
        boolean reviewListShown = false;

        // 0x3f is the union of all six bits, and each inner mask combines one LiveData bit with
        // 0x10 (ranking replaced) and 0x20 (invalidate all). Example: a loadingState change sets
        // only 0x2, so 0x2 & 0x32 is non-zero while 0x2 & 0x31, 0x34 and 0x38 are zero, and only
        // the loading value is re-read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                BooleanState rankingKeyword = (ranking != null) ? ranking.keyword : null;
                // Registering under local id 0 moves the observer to the current ranking's
                // keyword, or drops it when the ranking or the keyword is null. The same id is the
                // localFieldId that onFieldChange later receives.
                updateLiveDataRegistration(0, rankingKeyword);
                if (rankingKeyword != null) {
                    rankingKeywordValue = (String) rankingKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> rankingLoadingState = (ranking != null) ? ranking.loadingState : null;
                updateLiveDataRegistration(1, rankingLoadingState);
                // safeUnbox turns a null Boolean into false, so a missing ranking or value gives
                // notLoading true.
                notLoading = !safeUnbox(rankingLoadingState != null ? (Boolean) rankingLoadingState.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> rankingRefreshingState = (ranking != null) ? ranking.refreshingState : null;
                updateLiveDataRegistration(2, rankingRefreshingState);
                refreshing = safeUnbox(rankingRefreshingState != null ? (Boolean) rankingRefreshingState.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                BooleanState rankingReviewListState = (ranking != null) ? ranking.reviewListState : null;
                updateLiveDataRegistration(3, rankingReviewListState);
                reviewListShown = safeUnbox(rankingReviewListState != null ? (Boolean) rankingReviewListState.getValue() : null);
                reviewListHidden = !reviewListShown;
            }
        }
        // Each view block uses the same mask as the block that computed its value, so the false
        // and null defaults above are never written to a view.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setVisible(this.rootLayout2, reviewListHidden);
            ViewBindingAdapter.setVisible(this.listView, reviewListShown);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, notLoading);
            this.refreshLayout.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, rankingKeywordValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x20 is part of all four masks, so the next pass re-reads and
            // re-binds everything. The assignment also replaces the all-ones starting value.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 3 match the ids passed to updateLiveDataRegistration; any other id is ignored
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingKeyword((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeRankingLoadingState((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeRankingRefreshingState((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeRankingReviewListState((LiveData<?>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onChangeRankingKeyword(LiveData<?> RankingKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankingLoadingState(LiveData<?> RankingLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankingRefreshingState(LiveData<?> RankingRefreshingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankingReviewListState(LiveData<?> RankingReviewListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setRanking(RankingState Ranking) {
        // The field is assigned before the bit is set, so the pass that requestRebind triggers
        // reads the new ranking. Bit 0x10 alone is enough to refresh all four values, because it
        // is in every mask.
        this.mRanking = Ranking;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }


    public FeedBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree into a 9-slot array, using sViewsWithIds to place
        // views found by id. The private constructor then casts the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4], (ObservableRecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (Button) bindings[1]
        );
        this.rootLayout2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.no_data_view, 8);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ProgressBar progressBar;
    /* flag mapping
        flag 0 (0x1L): ranking.keyword
        flag 1 (0x2L): ranking.loadingState
        flag 2 (0x4L): ranking.refreshingState
        flag 3 (0x8L): ranking.reviewListState
        flag 4 (0x10L): ranking
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
