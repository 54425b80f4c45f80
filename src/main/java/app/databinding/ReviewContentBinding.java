/*
 * Abstract binding for a review row that holds seven views, the root view as h, and the review,
 * rating model and flags that subclasses bind through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.dialog.BaseFragment;
import app.product.view.ShopView;
import jp.telrelia.app.model.review.ReviewContentInterface;
import jp.telrelia.app.view.RecommendStarView;

public abstract class ReviewContentBinding extends androidx.databinding.ViewDataBinding {
    public final TextView countView;
    public final TextView dateView;
    /**
     * editable, expanded and recommended start as false; only editable and recommended have
     * setters here.
     */
    public boolean editable;
    public boolean expanded;
    public BaseFragment ratingModel;
    public final TextView nameView;
    public final TextView priceView;
    public boolean recommended;
    public ReviewContentInterface review;
    public final RecommendStarView starView;
    public final TextView shopView;
    public final TextView titleView;

    public ReviewContentBinding(final androidx.databinding.DataBindingComponent component, final View view, final TextView titleView, final TextView dateView, final TextView countView, final TextView nameView, final RecommendStarView starView, final TextView priceView, final TextView shopView) {
        super(component, view, 0);
        this.titleView = titleView;
        this.dateView = dateView;
        this.countView = countView;
        this.nameView = nameView;
        this.starView = starView;
        this.priceView = priceView;
        this.shopView = shopView;
        // h is the same root view passed to the base constructor.
        this.h = view;
    }

    /** The root view and the review setter under the names the own-review row's binding uses. */
    public final View h;

    /**
     * Delegates to setReview, so calling either name runs the subclass's setter.
     */
    public void setReviewContent(final ReviewContentInterface review) {
        setReview(review);
    }

    public abstract void setEditable(final boolean p0);

    public abstract void setRating(final ShopView p0);

    public abstract void setRecommended(final boolean p0);

    public abstract void setReview(final ReviewContentInterface p0);

    public abstract void updateView();
}
