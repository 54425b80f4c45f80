/*
 * Abstract base for a product row binding: it keeps the row's views and two nested bindings, and
 * declares the variable fields and setters that a concrete binding fills in. Each variable appears
 * under two sets of names, the order/selected/listener set and the product/favorite/handler set,
 * each with its own abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import app.home.ui.WebTabFragment;
import app.productlist.ProductListItem;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ProductItemBase extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;

    public final SimpleDraweeView thumbnailView;

    public final TextView nameView;
    public final ItemDetailBinding rankView;
    public final TextView reviewView;
    public final IconRowBinding ratingView;


    public ProductListItem.ProductItem mOrder;
    public boolean mSelected;
    /**
     * Both listener fields have the WebTabFragment type, although the setters below accept the
     * ToggleListener and NamedItemListener interfaces.
     */
    public WebTabFragment mDetailListener;
    public WebTabFragment mRankListener;

    public ProductItemBase(androidx.databinding.DataBindingComponent bindingComponent,
                           View root,
                           ImageView imageView, SimpleDraweeView thumbnailView,
                           TextView nameView,
                           ItemDetailBinding rankView, TextView reviewView,
                           IconRowBinding ratingView
    ) {
        super(bindingComponent, root, 2);

        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.nameView = nameView;
        this.rankView = rankView;
        this.reviewView = reviewView;
        this.ratingView = ratingView;
    }

    public abstract void setRankListener(ToggleListener rankListener);

    public abstract void setDetailListener(NamedItemListener detailListener);

    /**
     * setSelected() and setOrder() carry the same two values as setFavorite() and setProduct()
     * below.
     */
    public abstract void setSelected(boolean selected);

    public abstract void setOrder(ProductListItem.ProductItem order);

    /**
     * The list row's own names for the same variables: the favourite state, the product, the
     * favourite toggle's listener and the product page's listener.
     */
    public boolean favorite;
    public ProductListItem.ProductItem product;
    public WebTabFragment cartHandler;
    public WebTabFragment favoriteHandler;

    public abstract void setFavorite(boolean favorite);

    public abstract void setProduct(ProductListItem.ProductItem product);

    /**
     * These handler setters mirror setRankListener() and setDetailListener(): the favourite
     * handler takes a ToggleListener, the cart handler a NamedItemListener.
     */
    public abstract void setFavoriteHandler(ToggleListener favoriteHandler);

    public abstract void setCartHandler(NamedItemListener cartHandler);
}
