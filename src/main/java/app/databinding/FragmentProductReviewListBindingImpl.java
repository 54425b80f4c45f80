package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch.ProductReviewViewModel;

/**
 * fragment_product_review_list (the mapper's case 59, written from RecyclerRefreshBinding2 and the view model it
 * holds): the pull-to-refresh list shows the refresh indicator while the view model refreshes, and the progress
 * bar while it loads.
 */
public final class FragmentProductReviewListBindingImpl extends RecyclerRefreshBinding2 {
    private long dirtyFlags = -1L;
    private final ProgressBar progressBar;

    public FragmentProductReviewListBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private FragmentProductReviewListBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        refreshLayout.setTag(null);
        recyclerView.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReviewList(ProductReviewViewModel reviewList) {
        mReviewList = reviewList;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ProductReviewViewModel model = mReviewList;
        LiveData<Boolean> refreshing = model != null ? model.isRefreshingLive() : null;
        LiveData<Boolean> loading = model != null ? model.isLoadingLive() : null;
        updateLiveDataRegistration(0, refreshing);
        updateLiveDataRegistration(1, loading);
        refreshLayout.setRefreshing(refreshing != null && Boolean.TRUE.equals(refreshing.getValue()));
        progressBar.setVisibility(loading != null && Boolean.TRUE.equals(loading.getValue()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
