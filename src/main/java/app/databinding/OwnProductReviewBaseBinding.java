/*
 * Abstract binding for an own-product review row: price, name and shop-name TextViews, a
 * SimpleDraweeView image, and the current ReviewOwnProductItemInterface item. Implementations
 * receive the item through setItem().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.telrelia.app.model.review.ReviewOwnProductItemInterface;

public abstract class OwnProductReviewBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView priceView;
    public final SimpleDraweeView imageView;
    public final TextView nameView;
    public final TextView shopNameView;
    public ReviewOwnProductItemInterface item;

    public OwnProductReviewBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView priceView, SimpleDraweeView imageView, TextView nameView, TextView shopNameView) {
        // Zero observed-field slots, so no field of this layout can be registered for change
        // callbacks.
        super(bindingComponent, root, 0);
        this.priceView = priceView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.shopNameView = shopNameView;
    }

    public abstract void setItem(ReviewOwnProductItemInterface reviewOwnProductItemInterface);
}
