/*
 * Binds a reviewed product's row: photo, name, shop name and review count. The row's views come
 * from mapBindings in five slots: slot 0 is the root, slots 1 and 2 go to the superclass as avatar
 * and nameText, and slots 3 and 4 are kept here. setUser stores the row and sets bit 0x1, and
 * invalidateAll sets 0x2. Every bind rewrites all four views from whatever row is stored. Nothing
 * is observed, so new data shows only when setUser is called again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.product.view.ReviewRow;
import app.util.AppUtils;
import jp.telrelia.app.model.review.ProductReviewListProductItemInterface;

/**
 * view_product_review_list_product_item (the mapper's case 176, written from AvatarNameBinding and the row it
 * shows): the reviewed product's photo, name, municipality and how many reviews it has.
 */
public final class ProductReviewListProductItemBindingImpl extends AvatarNameBinding {
    /**
     * -1 makes hasPendingBindings true from the start, and the constructor's invalidateAll then
     * replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private final TextView shopText;
    private final TextView countText;

    public ProductReviewListProductItemBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // With no include table and no id map, only views tagged for binding fill the five slots.
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    private ProductReviewListProductItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        avatar.setTag(null);
        nameText.setTag(null);
        shopText = (TextView) bindings[3];
        shopText.setTag(null);
        countText = (TextView) bindings[4];
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(ReviewRow.ProductReviewListProductItem user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because each bind recomputes all four views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ReviewRow.ProductReviewListProductItem item = user;
        // A null row, or a row whose product is null, makes the photo, name and shop text empty.
        ProductReviewListProductItemInterface product = item != null ? item.getProduct() : null;
        AppUtils.setImageUri(avatar, product != null ? product.getMainListImage() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, product != null ? product.getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(shopText, product != null ? product.getShopName() : null);
        // The count depends on the row rather than its product, so a row with no product still
        // shows it; for example, a total of 3 is passed into product_review_list_count.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(countText, item != null
                ? countText.getResources().getString(jp.telrelia.app.R.string.product_review_list_count, item.getTotalCount()) : null);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
