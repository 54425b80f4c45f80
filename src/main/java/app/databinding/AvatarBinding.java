/*
 * Abstract binding for a search-result cell with an avatar image and a name, holding a user item
 * and a fragment for a subclass to bind from. inflate() builds the cell from
 * view_search_result_special_cell_item through DataBindingUtil, which returns the concrete
 * generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import app.search.ui.SearchResultFragment;
import app.search.list.SearchResultItem.SearchResultOtherViewItem;

public abstract class AvatarBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final TextView nameView;
    public SearchResultOtherViewItem user;
    public SearchResultFragment category;

    static {
        DEFAULT_VALUE = 0;
    }

    public AvatarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, SimpleDraweeView avatarView, TextView nameView) {
        // Passing 0 as the count of observed fields means this base watches no observable objects.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public static AvatarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_result_special_cell_item, root, attachToRoot);
    }

    public abstract void setUser(SearchResultOtherViewItem User);

    public abstract void setCategory(SearchResultFragment Category);
}
