/*
 * Holds one included ToolbarButtonBinding as its only bound child.
 */
package app.databinding;

import android.view.View;

public abstract class ToolbarBinding2 extends androidx.databinding.ViewDataBinding {
  public final ToolbarButtonBinding toolbar2;
  public ToolbarBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ToolbarButtonBinding toolbar2) {
    // One observable field slot is declared.
    super(_bindingComponent, _root, 1);
    this.toolbar2 = toolbar2;
  }
}
