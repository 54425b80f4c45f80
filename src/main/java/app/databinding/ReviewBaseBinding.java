/*
 * Abstract binding for a review row that contains two included bindings, a ReviewContentBinding
 * and a ProductCardBinding, and reserves two observable local fields for them. The bound item and
 * presenter are public fields. setPresenter takes a ShopView while the field is an
 * app.common.ProductSummary, so a subclass must cast, as ReviewListItemBinding does.
 */
package app.databinding;

import android.view.View;

import app.product.view.ReviewRow;
import app.product.view.ShopView;

public abstract class ReviewBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ReviewContentBinding contentModel;
    public final ProductCardBinding reviewModel;
    public ReviewRow.ReviewListItem item;
    public app.common.ProductSummary presenter;

    public ReviewBaseBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ReviewContentBinding contentModel, final ProductCardBinding reviewModel) {
        super(dataBindingComponent, view, 2);
        this.contentModel = contentModel;
        this.reviewModel = reviewModel;
    }

    public abstract void setItem(final ReviewRow.ReviewListItem item);

    public abstract void setPresenter(final ShopView presenter);

    /** The product card row inside this review row. */
    public ProductCardBinding getProductItemLayout() { return reviewModel; }
}
