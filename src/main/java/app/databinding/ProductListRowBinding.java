/*
 * Abstract binding for a product row with an icon, a thumbnail, name, price and label text, and
 * two included bindings, rankView and recommendView. It declares two observed local fields. It has
 * two groups of abstract setters for the same kinds of value: a selection flag, a product item, a
 * toggle listener and a named-item listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import app.home.ui.WebTabFragment;
import app.productlist.ProductListItem.ProductItem;

public abstract class ProductListRowBinding extends androidx.databinding.ViewDataBinding {

    public final IconRowBinding rankView;

    public final ImageView iconView;

    public final TextView labelView;

    public final TextView nameView;

    public final TextView priceView;

    public final SimpleDraweeView thumbnail;

    public final ItemDetailBinding recommendView;

    /**
     * These variable fields are public and non-final, and nothing in this class writes them, so
     * their values depend on whatever code assigns them.
     */
    public boolean mEnabled;

    public ProductItem mOrder;

    public WebTabFragment mRankListener;

    public WebTabFragment mDetailListener;

    public ProductListRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                 ImageView iconView, SimpleDraweeView thumbnail, TextView nameView,
                                 ItemDetailBinding recommendView, TextView priceView, IconRowBinding rankView,
                                 TextView labelView) {
        super(_bindingComponent, _root, 2);
        this.iconView = iconView;
        this.thumbnail = thumbnail;
        this.nameView = nameView;
        this.recommendView = recommendView;
        this.priceView = priceView;
        this.rankView = rankView;
        this.labelView = labelView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setItem(ProductItem item);

    public abstract void setImageRequest(ToggleListener imageRequest);

    public abstract void setThumbnailRequest(NamedItemListener thumbnailRequest);

    /** The row's own variables: the favourite state, the product and the two listeners. */
    public abstract void setEnabled(boolean enabled);

    /**
     * setOrder and the two listener setters parallel setItem, setImageRequest and
     * setThumbnailRequest with the same parameter types, so a subclass has to implement both
     * groups.
     */
    public abstract void setOrder(ProductItem order);

    public abstract void setRankListener(ToggleListener rankListener);

    public abstract void setDetailListener(NamedItemListener detailListener);

}
