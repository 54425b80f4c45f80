/*
 * Declares the views of a one-stop list header row (count, icon, name and status) together with a
 * fragment variable and a header item variable. Subclasses implement the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.onestop.ListItem;
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment;

public abstract class OneStopItemBinding extends androidx.databinding.ViewDataBinding {
  public final TextView countText;
  public final ImageView icon;
  public final TextView nameText;
  public final TextView statusText;
  public ManageOneStopFragment mFragment;
  public ListItem.Header mItem;
  public OneStopItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      TextView countText, ImageView icon, TextView nameText, TextView statusText) {
    // Zero observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.countText = countText;
    this.icon = icon;
    this.nameText = nameText;
    this.statusText = statusText;
  }
  /**
   * Implementations are expected to store the value in mItem or mFragment and schedule a rebind.
   */
  public abstract void setItem(ListItem.Header Item);
  public abstract void setFragment(ManageOneStopFragment Fragment);
}
