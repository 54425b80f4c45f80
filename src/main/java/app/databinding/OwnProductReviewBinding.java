/*
 * Fills a review row from a ReviewOwnProductItemInterface. setItem() stores the item, marks bit 1
 * and requests a rebind. executeBindings() reads the shop name, name, list image and price, then
 * writes them to the four views. The price goes through a string resource, and the image URL goes
 * to StorefrontBindingAdapter.setStoreImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.databinding.adapter.StorefrontBindingAdapter;
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface;

/**
 * Review row binding. Bit 1 is a new item and bit 2 a full rebind, and mask 3 in executeBindings() covers both.
 * There are no observed fields, so x() always returns false.
 */
public final class OwnProductReviewBinding extends OwnProductReviewBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296683, 5);
    }

    public OwnProductReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView priceView, SimpleDraweeView imageView, TextView nameView, TextView shopNameView) {
        super(bindingComponent, root, priceView, imageView, nameView, shopNameView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(ReviewOwnProductItemInterface item) {
        this.item = item;
        // The flag is set under the lock that executeBindings() uses to read and clear it, so a
        // set that arrives during a pass is kept for the next one.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        ReviewOwnProductItemInterface item;
        long dirtyFlags;
        // Stays 0 when the item is null, so the price string is still formatted, with 0.
        int itemPrice = 0;
        String authorResourcesGetStringItemPrice2Arg0 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        item = this.item;
        String itemName = null;
        String itemMainListImage = null;
        String itemShopName = null;
        // Example: after setItem() the flags are 1, after invalidateAll() they are 2. Either one
        // ANDed with 3 is nonzero, so the row is recomputed.
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves the name, shop name and image as null, and those nulls are
            // written to the views below.
            if (item != null) {
                itemShopName = item.getShopName();
                itemName = item.getName();
                itemMainListImage = item.getMainListImage();
                itemPrice = item.getPrice();
            }
            // Formatted outside the null check, so it runs on every recompute.
            authorResourcesGetStringItemPrice2Arg0 = this.priceView.getResources().getString(2131821361, new Object[]{Integer.valueOf(itemPrice)});
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, authorResourcesGetStringItemPrice2Arg0);
            StorefrontBindingAdapter.setStoreImage(this.imageView, itemMainListImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameView, itemShopName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and lies inside mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
