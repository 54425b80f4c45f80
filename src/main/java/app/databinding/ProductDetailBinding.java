/*
 * Abstract binding that holds a review callback and a rule item, set through the abstract
 * setReviewItem() and setProduct(), and passes its observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import app.callbacks4.AnchorCallback;
import app.callbacks4.ScreenItem.ReviewRuleItem;

public abstract class ProductDetailBinding extends androidx.databinding.ViewDataBinding {
    public AnchorCallback review;
    public ReviewRuleItem product;

    public abstract void setReviewItem(AnchorCallback ReviewItem);

    public abstract void setProduct(ReviewRuleItem Product);

    public ProductDetailBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
