/*
 * Abstract base for a search-condition selection row with a left icon, a right icon and a label.
 * It stores the row item and leaves applying it to a subclass's setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.adapter.SearchConditionListViewItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding2 extends ViewDataBinding {
  public static final int itemIndex = 0;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView label;

  public SearchConditionListViewItem.SearchConditionCellViewItemInterface item;

  public ImageTextItemBinding2(DataBindingComponent bindingComponent, View root, ImageView leftIcon,
      ImageView rightIcon, TextView label) {
    // A local field count of 0 means nothing is observed, so a changed item must be set again
    // before it shows.
    super(bindingComponent, root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }

  /**
   * Inflates the selection item layout through DataBindingUtil, passing root and attachToRoot on
   * unchanged.
   */
  public static ImageTextItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_condition_selection_item, root, attachToRoot);
  }

  public abstract void setItem(SearchConditionListViewItem.SearchConditionCellViewItemInterface item);
}
