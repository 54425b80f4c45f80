/*
 * Abstract base for a checkbox row in the search-condition list. It holds the checkbox, the text
 * view and the container, stores the row item, and leaves applying that item to a subclass's
 * setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.adapter.SearchConditionListViewItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
  public static final int itemIndex = 0;

  public final CheckBox checkBox;

  public final TextView textView;

  public final ConstraintLayout container;

  public SearchConditionListViewItem.SearchConditionCellViewItemInterface item;

  public CheckableItemBinding2(DataBindingComponent bindingComponent, View root, CheckBox checkBox,
      TextView textView, ConstraintLayout container) {
    // A local field count of 0 means the item is a plain field and is not observed, so a change
    // inside it shows only after setItem is called again.
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.textView = textView;
    this.container = container;
  }

  /**
   * Inflates the checkbox cell layout through DataBindingUtil, which returns the binding tied to
   * that layout.
   */
  public static CheckableItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_condition_checkbox_cell, root, attachToRoot);
  }

  public abstract void setItem(SearchConditionListViewItem.SearchConditionCellViewItemInterface item);
}
