package app.databinding;

import android.view.View;

import app.product.ProductModel;
import app.review.ProductListState;
import app.review.BelroRaItem.ReviewItem;

/**
 * Holds review and product values. The caller supplies the count of observed local fields.
 */
public abstract class ProductDetailBinding extends androidx.databinding.ViewDataBinding {
    public ReviewItem review;
    public ProductModel product;

    public abstract void setReviewItem(ReviewItem ReviewItem);

    public abstract void setProduct(ProductListState Product);

    public ProductDetailBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
