/*
 * Abstract base that holds an included toolbar binding and reserves one local field slot to
 * observe it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarIncludeBinding extends ViewDataBinding {
  public final ToolbarBinding3 toolbar;

  public ToolbarIncludeBinding(DataBindingComponent bindingComponent, View root, ToolbarBinding3 toolbar) {
    super(bindingComponent, root, 1);
    this.toolbar = toolbar;
  }
}
