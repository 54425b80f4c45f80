package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.product.view.ReviewRow;

/**
 * view_product_review_list_review_item (the mapper's case 177, written from ReviewItemBinding and the row it
 * shows): one review of the product in the included review content (view_review_list_content_item).
 */
public final class ProductReviewListReviewItemBindingImpl extends ReviewItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[] {"view_review_list_content_item"}, new int[] {1},
                new int[] {jp.telrelia.app.R.layout.view_review_list_content_item});
    }

    private long dirtyFlags = -1L;

    public ProductReviewListReviewItemBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, null));
    }

    private ProductReviewListReviewItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ReviewContentBinding) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        setContainedBinding(itemHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReview(ReviewRow.ProductReviewListReviewItem item) {
        this.review = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        if ((flags & 0x3L) != 0L) {
            itemHolder.setReview(review != null ? review.getReviewContent() : null);
        }
        executeBindingsOn(itemHolder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return itemHolder.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        itemHolder.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
