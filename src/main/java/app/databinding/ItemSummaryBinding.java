/*
 * Holds an icon and four text views for a summary row. It declares setters for a CheckListItem
 * entry and an OnestopPrepareFragment and leaves the binding itself to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.checklist.CheckListItem;
import app.checklist.OnestopPrepareFragment;

public abstract class ItemSummaryBinding
  extends androidx.databinding.ViewDataBinding
{
  public final ImageView iconView;
  public CheckListItem.CheckListEntry mHeader;
  public OnestopPrepareFragment mMetrics;
  public final TextView detailView;
  public final TextView subtitleView;
  public final TextView titleView;
  public final TextView valueView;
  
  /**
   * The four TextViews arrive in the order title, subtitle, value, detail, which differs from the
   * field declaration order.
   */
  public ItemSummaryBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4)
  {
    // No observed-field slots are allocated.
    super(paramDataBindingComponent, paramView, 0);
    this.iconView = paramImageView;
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
    this.valueView = paramTextView3;
    this.detailView = paramTextView4;
  }
  
  public abstract void setHeader(CheckListItem.CheckListEntry paramCheckListEntry);
  
  public abstract void setMetrics(OnestopPrepareFragment paramOnestopPrepareFragment);
}
