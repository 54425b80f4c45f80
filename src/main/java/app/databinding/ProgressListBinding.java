/*
 * Binds the progress bar and swipe-refresh layout of a review list screen to two LiveData values
 * of a ProductReviewViewModel. setReviewList stores the model and sets bit 0x4. executeBindings
 * then reads isLoadingLive and isRefreshingLive, registers them in local slots 0 and 1, and
 * applies them. When either LiveData changes, onFieldChange sets bit 0x1 or 0x2, so the next pass
 * rereads only that value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewBindingAdapter;
import app.dispatch.ProductReviewViewModel;
import app.util.ReviewListBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProgressListBinding extends RecyclerRefreshBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // empty_text_view is matched by id to slot 3, and the constructor casts that slot to the
        // RecyclerView.
        sViewsWithIds.put(app.R.id.empty_text_view, 3);
    }
    public final ProgressBar progressBar;

    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the root. The casts below take the root
        // ConstraintLayout from slot 0, the refresh layout from slot 1, the progress bar from slot
        // 2 and the id-mapped view from slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the all bit 0x8, replacing the field's start value of -1, and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setReviewList(ProductReviewViewModel reviewList) {
        this.mReviewList = reviewList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    // Marks this binding dirty when one of the observed live values changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewListIsLoadingLive((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeReviewListIsRefreshingLive((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewListIsLoadingLive(androidx.lifecycle.LiveData reviewListIsLoadingLive, int fieldId) {
        // Only field id 0 counts; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewListIsRefreshingLive(androidx.lifecycle.LiveData reviewListIsRefreshingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductReviewViewModel reviewList = this.mReviewList;
        boolean isNotLoading = false;
        boolean isRefreshing = false;

        // 0xf matches any bit. The inner masks then pick out what each value depends on: 0xd is
        // the loading LiveData, the review list or all, and 0xe is the refreshing LiveData, the
        // review list or all.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.LiveData reviewListIsLoadingLive;
                if (reviewList != null) {
                    reviewListIsLoadingLive = reviewList.isLoadingLive;
                } else {
                    reviewListIsLoadingLive = null;
                }
                // This replaces any earlier registration in slot 0 with the current LiveData, so
                // later changes to it reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, reviewListIsLoadingLive);
                // A null model, a null LiveData or a null value all unbox to false, which makes
                // isNotLoading true; a value of true gives isNotLoading false.
                isNotLoading = !ViewDataBinding.safeUnbox(
                        reviewListIsLoadingLive != null ? (Boolean) reviewListIsLoadingLive.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                androidx.lifecycle.LiveData reviewListIsRefreshingLive;
                if (reviewList != null) {
                    reviewListIsRefreshingLive = reviewList.isRefreshingLive;
                } else {
                    reviewListIsRefreshingLive = null;
                }
                updateLiveDataRegistration(1, reviewListIsRefreshingLive);
                isRefreshing = ViewDataBinding.safeUnbox(
                        reviewListIsRefreshingLive != null ? (Boolean) reviewListIsRefreshingLive.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The progress bar's visibility and the refresh enable both take isNotLoading; for
            // example, loading true passes false to both.
            ViewBindingAdapter.setVisible(this.progressBar, isNotLoading);
            ReviewListBindingAdapter.setRefreshEnabled(this.refreshLayout, isNotLoading);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // This is written only when the refreshing LiveData, the model or the all bit changed.
            ReviewListBindingAdapter.setRefreshing(this.refreshLayout, isRefreshing);
        }
    }
    // dirty bits: 0x1 loading live data, 0x2 refreshing live data, 0x4 review list, 0x8 all
    public long mDirtyFlags = -1L;
}
