/*
 * Abstract binding for a product cell with a SimpleDraweeView image and title, subtitle and price
 * text views. It also holds an item view model that a subclass sets through setItem. Because it
 * declares zero local fields, changes inside the item are not observed through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.onestop2.ItemViewModel;

public abstract class ProductImageBinding extends androidx.databinding.ViewDataBinding {

    public final SimpleDraweeView imageView;

    public final TextView priceView;

    public final TextView subtitleView;

    public final TextView titleView;

    public ItemViewModel mItem;

    public ProductImageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                               TextView titleView, SimpleDraweeView imageView, TextView subtitleView,
                               TextView priceView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    public abstract void setItem(ItemViewModel item);

}
