/*
 * Declares the views and variables of an article row binding without any binding logic. The
 * constructor receives views and nested bindings that are already resolved. The four abstract
 * setters are left for a concrete subclass to implement and to turn into view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import app.home.ui.WebTabFragment;
import app.productlist.ProductListItem;

public abstract class ArticleItemBinding extends ViewDataBinding {

        public abstract void setArticleItem(ProductListItem.ProductItem articleItem);
        public abstract void setImageRequest(ToggleListener imageRequest);
        public abstract void setThumbnailRequest(NamedItemListener thumbnailRequest);
        public abstract void setIsSelected(boolean isSelected);

    public final IconRowBinding actionView;
    public final ItemDetailBinding metaView;
    public final android.widget.TextView titleView;
    public ProductListItem.ProductItem mArticleItem;

    public final android.widget.ImageView imageView;
    public final com.facebook.drawee.view.SimpleDraweeView thumbnailView;
    public WebTabFragment mImageRequest;
    public WebTabFragment mThumbnailRequest;
    public boolean mIsSelected;

    public ArticleItemBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView, SimpleDraweeView thumbnailView, ItemDetailBinding metaView, TextView titleView, IconRowBinding actionView
    ) {
        // The 2 sizes ViewDataBinding's table of local observed fields, so a subclass can register
        // observers under ids 0 and 1 only.
        super(_bindingComponent, _root, 2);
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.metaView = metaView;
        this.titleView = titleView;
        this.actionView = actionView;
    }
}
