package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;

import app.callback.ClickListener;
import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import app.home.ui.WebTabFragment;
import app.productlist.ProductListItem;

/**
 * Base of the grid product row (view_product_list_item_grid, ProductListItemBinding): the article
 * row's views under the grid row's names (the favourite button, the rating stars, the ranking badge
 * and the review count) and its variables; the adapter's article-row setters hand on to the row's
 * own, and a click goes to the row's handleClick.
 */
public abstract class ProductListItemBaseBinding extends ArticleItemBinding implements ClickListener.Listener {
    public final ImageView iconView;
    public final IconRowBinding recommendView;
    public final ItemDetailBinding rankView;
    public final TextView reviewCountView;

    public ProductListItem.ProductItem articleItem;
    public boolean isSelected;
    public WebTabFragment thumbnailRequest;
    public WebTabFragment imageRequest;

    public ProductListItemBaseBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
            SimpleDraweeView thumbnailView, ItemDetailBinding rankView, TextView reviewCountView, IconRowBinding recommendView) {
        super(bindingComponent, root, iconView, thumbnailView, rankView, reviewCountView, recommendView);
        this.iconView = iconView;
        this.recommendView = recommendView;
        this.rankView = rankView;
        this.reviewCountView = reviewCountView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setItem(ProductListItem.ProductItem item);

    public abstract void handleClick(int sourceId);

    @Override
    public final void setArticleItem(ProductListItem.ProductItem articleItem) {
        setItem(articleItem);
    }

    @Override
    public final void setIsSelected(boolean isSelected) {
        setSelected(isSelected);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        handleClick(sourceId);
    }
}
