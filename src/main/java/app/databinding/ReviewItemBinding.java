/*
 * Abstract binding for a review row that wraps an included ReviewContentBinding and holds the
 * review item; ReviewListBinding implements it.
 */
package app.databinding;

import android.view.View;

import app.product.view.ReviewRow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewItemBinding extends ViewDataBinding {

    public ReviewRow.ProductReviewListReviewItem review;
    public final ReviewContentBinding itemHolder;

    public ReviewItemBinding(DataBindingComponent _bindingComponent, View _root, ReviewContentBinding itemHolder) {
        // One local field, slot 0, is where onFieldChange() receives changes from itemHolder.
        super(_bindingComponent, _root, 1);
        this.itemHolder = itemHolder;
    }

    public abstract void setReview(ReviewRow.ProductReviewListReviewItem item);
}
