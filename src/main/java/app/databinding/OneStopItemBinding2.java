/*
 * Abstract base for a shop row with an icon, a title and a subtitle. It holds the fragment and the
 * shop item that a subclass binds through setFragment and setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment;
import app.onestop.ListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OneStopItemBinding2 extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public ManageOneStopFragment fragment;

  public ListItem.ShopListItem item;

  public OneStopItemBinding2(DataBindingComponent bindingComponent, View root, ImageView icon,
      TextView title, TextView subtitle) {
    // A local field count of 0 means neither the fragment nor the item is observed for changes.
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setFragment(ManageOneStopFragment fragment);

  public abstract void setItem(ListItem.ShopListItem item);
}
