/*
 * Binds a review item into an included ReviewContentBinding. setReview() stores the item and sets
 * bit 2, invalidateAll() sets bit 4 and invalidates the child, and a change reported by the child
 * sets bit 1. executeBindings() pushes review.getReviewContent() to itemHolder only when bit 2 or
 * 4 is set, and always runs the child's pending bindings.
 */
package app.databinding;

import android.view.View;

import app.product.view.ReviewRow;
import jp.telrelia.app.model.review.ReviewContentInterface;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.R;

public final class ReviewListBinding extends ReviewItemBinding {
    public long dirtyFlags = 0x0L;

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        String[] includes = new String[1];
        includes[0] = "view_review_list_content_item";
        // Layout slot 0 contains the include; its binding goes in slot 1, inflated from
        // view_review_list_content_item.
        sIncludes.setIncludes(0, includes, new int[]{1}, new int[]{R.layout.view_review_list_content_item});
    }

    public ReviewListBinding(DataBindingComponent _bindingComponent, View _root, ReviewContentBinding itemHolder) {
        super(_bindingComponent, _root, itemHolder);
    }


    @Override
    public final void setReview(ReviewRow.ProductReviewListReviewItem review) {
        this.review = review;
        synchronized(this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long _flagsLocal;
        synchronized(this) {
            _flagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        ReviewRow.ProductReviewListReviewItem review = this.review;
        ReviewContentInterface reviewReviewContent = null;

        if ((_flagsLocal & 0x6) != 0) {
            // A null review sends null content to the child rather than skipping it.
            reviewReviewContent = (review != null) ? review.getReviewContent() : null;
        }
        if ((_flagsLocal & 0x6) != 0) {
            this.itemHolder.setReview(reviewReviewContent);
        }
        // Runs even when only bit 1 is set: after a child change, 0x1 & 0x6 is 0, so setReview is
        // skipped and only the child's own bindings execute.
        executeBindingsOn(this.itemHolder);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces bits 1 and 2; bit 4 alone still passes the 0x6 test, so
            // the review is pushed again.
            this.dirtyFlags = 0x4L;
        }
        this.itemHolder.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemHolder((ReviewContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemHolder(ReviewContentBinding itemHolder, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}
