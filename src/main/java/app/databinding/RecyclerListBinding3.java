/*
 * Holds the single RecyclerView of a list layout, with no bound variables and no observed fields;
 * subclasses such as SimpleListBinding add the dirty tracking.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3
  extends androidx.databinding.ViewDataBinding
{
  public static final int pageSize = 0;
  public final RecyclerView listView;
  
  public RecyclerListBinding3(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, 0);
    this.listView = paramRecyclerView;
  }
}
