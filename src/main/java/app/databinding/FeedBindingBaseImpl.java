/*
 * Keeps the pull-to-refresh spinner in step with the view model's refreshing LiveData. Each setter
 * or observed change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * the flags under the lock and binds once. Example: setAdapter(vm) sets 0x2, and the bind
 * registers vm's LiveData in slot 0. A later post of true reaches onFieldChange(0), which sets
 * 0x1, and the next bind calls setRefreshing(true).
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.reviewhistory.ReviewHistoryViewModel;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

/**
 * Binds the view model's refreshing state to the pull-to-refresh indicator. Flag 0x1: the
 * refreshing LiveData changed; 0x2: a new view model; 0x4: invalidate all.
 */
public final class FeedBindingBaseImpl extends FeedBindingBase {
    public long mDirtyFlags;

    public FeedBindingBaseImpl(androidx.databinding.DataBindingComponent component, View root,
            ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout, ObservableRecyclerView listView,
            Button refreshButton, Button retryButton) {
        // The 1 is a single observable slot, number 0, which holds the refreshing LiveData.
        super(component, root, 1, rootLayout, refreshLayout, listView, refreshButton, retryButton);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and that is enough because executeBindings treats any of
            // the three bits the same.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setAdapter(ReviewHistoryViewModel adapter) {
        // Stored before the flag is raised, so that a bind started by this request reads the new
        // view model.
        mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; returning true tells the base class to schedule a
        // rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a change that arrives during the
            // bind marks the flags dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> refreshing = (mAdapter != null) ? mAdapter.getRefreshingState() : null;
            // Moves the observation to the new LiveData, or drops it when the view model or its
            // LiveData is null.
            updateLiveDataRegistration(0, refreshing);
            // safeUnbox turns null into false, so a missing view model or an unset value hides the
            // spinner.
            refreshLayout.setRefreshing(safeUnbox(refreshing != null ? refreshing.getValue() : null));
        }
    }
}
