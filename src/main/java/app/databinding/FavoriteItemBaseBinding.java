/*
 * Abstract base for a favorite list cell binding. It exposes a Fresco SimpleDraweeView thumbnail,
 * title, price, date, count and status texts, a favorite icon and an included IconRowBinding. It
 * holds the cell item and presenter that subclasses bind through setItem() and setListener().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.telrelia.app.ui.favorite.FavoritePresenter;
import jp.telrelia.app.ui.favorite.FavoriteListViewItem.FavoriteCellViewItem;

public abstract class FavoriteItemBaseBinding extends androidx.databinding.ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final TextView countView;
   public final TextView dateView;
   public final ImageView favoriteIcon;
   public FavoriteCellViewItem item;
   public FavoritePresenter listener;
   public final TextView priceView;
   public final IconRowBinding stateBinding;
   public final TextView statusView;
   public final SimpleDraweeView thumbnail;
   public final TextView titleView;

   public FavoriteItemBaseBinding(androidx.databinding.DataBindingComponent component, View root, SimpleDraweeView thumbnail, TextView titleView, ImageView favoriteIcon, TextView priceView, TextView dateView, TextView countView, IconRowBinding stateBinding, TextView statusView) {
      // Reserves one local field slot for an observed value.
      super(component, root, 1);
      this.thumbnail = thumbnail;
      this.titleView = titleView;
      this.favoriteIcon = favoriteIcon;
      this.priceView = priceView;
      this.dateView = dateView;
      this.countView = countView;
      this.stateBinding = stateBinding;
      this.statusView = statusView;
   }

   public abstract void setListener(FavoritePresenter listener);

   public abstract void setItem(FavoriteCellViewItem item);
}
