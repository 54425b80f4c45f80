/*
 * Abstract base for a tab screen that includes one web-recycler binding; the local field count of
 * 1 reserves a slot for observing that included binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HomeTabBinding extends ViewDataBinding {
  public static final int tabIndex = 0;

  public final WebRecyclerBinding tabs;

  public HomeTabBinding(DataBindingComponent bindingComponent, View root, WebRecyclerBinding tabs) {
    super(bindingComponent, root, 1);
    this.tabs = tabs;
  }
}
