/*
 * Abstract binding for a search result product cell. It holds the cell's image, its text views and
 * an included icon row binding. It also holds the item model and two fragment references, which
 * subclasses store through the abstract setters. The static inflate() builds the binding from the
 * product cell layout through DataBindingUtil. getItemModel() returns whatever item the last
 * setter stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.search.ui.SearchResultFragment;
import app.search.list.SearchResultItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DayItemBinding extends ViewDataBinding {
    public static final int ID_FLAG = 0;
    protected SearchResultItem.SearchResultProductViewItem item;
    protected SearchResultFragment favoriteFragment;
    public final ImageView iconView;
    public final TextView labelView;
    public final SimpleDraweeView photoView;
    public final TextView countView;
    public final TextView dateView;
    public final IconRowBinding sideBar;
    protected SearchResultFragment searchResultFragment;
    public final TextView extraView;

    public abstract void setFavoriteFragment(SearchResultFragment fragment);

    /**
     * Returns null until a subclass setter has assigned item.
     */
    public SearchResultItem.SearchResultProductViewItem getItemModel() {
        return item;
    }

    public abstract void setItemModel(SearchResultItem.SearchResultProductViewItem searchResultProductViewItem);

    public abstract void setItemFragment(SearchResultFragment fragment);

    public static DayItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class for this layout, and attachToRoot
        // decides whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_result_product_cell_item, root, attachToRoot);
    }

    public DayItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, SimpleDraweeView simpleDraweeView, TextView textView2, TextView textView3, IconRowBinding iconRowBinding, TextView textView4) {
        // Reserves one observed local field.
        super(dataBindingComponent, view, 1);
        this.iconView = imageView;
        this.labelView = textView;
        this.photoView = simpleDraweeView;
        this.countView = textView2;
        this.dateView = textView3;
        this.sideBar = iconRowBinding;
        this.extraView = textView4;
    }
}
