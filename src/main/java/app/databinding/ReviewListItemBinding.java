/*
 * Concrete binding for one review list row. The constructor maps six bound views, registers the
 * two included layouts as child bindings, creates a ClickListener and calls invalidateAll.
 * executeBindings uses bits 0x4 from setItem and 0x10 from invalidateAll to write the review count
 * text and hand the item and its review content to the includes. It then runs both included
 * bindings. A tap on the FrameLayout reaches _internalCallbackOnClick, which passes the current
 * item to the presenter's showOrderList.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callback.ClickListener;
import app.product.view.ReviewRow;
import app.product.view.ShopView;
import app.common.ProductSummary;
import jp.telrelia.app.model.review.ReviewContentInterface;
import jp.telrelia.app.R;

public final class ReviewListItemBinding extends ReviewBaseBinding implements ClickListener.ClickHandler
{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts defaultViews = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public final ClickListener cardContainer1;
    public final FrameLayout mboundView0;
    public final TextView mboundView3;
    /**
     * Starts at -1, but the constructor's invalidateAll() replaces it with 16 before the first
     * pass.
     */
    public long dirtyFlags = -1L;
    
    static {
        final String[] array = { "view_review_list_product_item", "view_review_list_content_item" };
        // View 1 holds the includes: the product item layout at index 4 and the content layout at
        // index 5, which is why the constructor reads reviewModel from bindChildren[4] and
        // contentModel from bindChildren[5].
        ReviewListItemBinding.defaultViews.setIncludes(1, array, new int[] { 4, 5 }, new int[] { R.layout.view_review_list_product_item, R.layout.view_review_list_content_item });
    }
    
    public ReviewListItemBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 6, ReviewListItemBinding.defaultViews, null));
    }

    private ReviewListItemBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindChildren) {
        // bindChildren holds the root CardView at 0, the LinearLayout at 1, the FrameLayout at 2,
        // the TextView at 3 and the two included bindings at 4 and 5.
        super(dataBindingComponent, view, (ReviewContentBinding)bindChildren[5], (ProductCardBinding)bindChildren[4]);
        if (this.contentModel != null) {
            setContainedBinding(this.contentModel);
        }
        ((CardView)bindChildren[0]).setTag((Object)null);
        ((LinearLayout)bindChildren[1]).setTag((Object)null);
        (this.mboundView0 = (FrameLayout)bindChildren[2]).setTag((Object)null);
        (this.mboundView3 = (TextView)bindChildren[3]).setTag((Object)null);
        if (this.reviewModel != null) {
            setContainedBinding(this.reviewModel);
        }
        this.setRootTag(view);
        // The listener is created after setRootTag(view) and before invalidateAll(). onClick treats every source the
        // same, whatever id is passed.
        this.cardContainer1 = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ReviewRow.ReviewListItem item = this.item;
        ReviewContentInterface reviewContentInterface = null;
        String string = null;
        Label_0037: {
            // 0x14 is 0x4 from setItem plus 0x10 from invalidateAll(). A null item gives a count of 0 and null
            // review content.
            if ((dirtyFlags & 0x14L) != 0x0L) {
                int reviewCount;
                if (item != null) {
                    reviewCount = item.getReview().getReviewCount();
                    reviewContentInterface = item.getReview().getReviewContent();
                }
                else {
                    reviewCount = 0;
                    reviewContentInterface = null;
                }
                // Formats the count through mboundView3's resources; when neither 0x4 nor 0x10 is
                // set the text stays null and is not written.
                string = this.mboundView3.getResources().getString(2131821444, new Object[] { reviewCount });
                break Label_0037;
            }
            string = null;
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            // setPresenter's 0x8 matches neither mask here; the presenter is only read when a tap
            // arrives.
            this.contentModel.setReview(reviewContentInterface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, string);
            this.reviewModel.setProduct(item);
        }
        // The click listener is set only on the 0x10 pass, that is after invalidateAll().
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.cardContainer1);
        }
        // Runs whatever the mask holds, so each included binding applies its own pending changes
        // in the same pass.
        executeBindingsOn(this.reviewModel);
        executeBindingsOn(this.contentModel);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so this row can report true with
        // its own mask clear.
        if (this.reviewModel.hasPendingBindings()) {
            return true;
        }
        if (this.contentModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Both includes are invalidated before requestRebind, so the next pass rewrites the
        // children as well as this row.
        this.reviewModel.invalidateAll();
        this.contentModel.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId) {
        final ReviewRow.ReviewListItem item = this.item;
        final ProductSummary presenter = this.presenter;
        // Reads presenter and item at tap time; with no presenter the tap does nothing, and a null
        // item is still passed on.
        if (presenter != null) {
            ((ShopView)presenter).showOrderList(item);
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object sender, final int propertyId) {
        boolean changed = false;
        // Id 0 is the product card include and id 1 the content include; any other id, or a
        // propertyId other than 0, returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final ReviewContentBinding contentBinding = (ReviewContentBinding)sender;
            if (propertyId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final ProductCardBinding productBinding = (ProductCardBinding)sender;
        // Bits 0x1 and 0x2 are in neither executeBindings mask; they only keep hasPendingBindings
        // true until the next pass clears them.
        if (propertyId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final void setItem(final ReviewRow.ReviewListItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }
    
    @Override
    public final void setPresenter(final ShopView presenter) {
        // The ShopView is cast to ProductSummary here, and back to ShopView on a tap, so an object
        // that is not both throws ClassCastException.
        this.presenter = (ProductSummary)presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(85);
        this.requestRebind();
    }
}
