/*
 * Abstract base holding the custom toolbar view; its local field count of 0 means it observes no
 * data objects.
 */
package app.databinding;

import android.view.View;

import jp.telrelia.app.view.CustomToolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {
  public final CustomToolbar toolbar;

  public ToolbarBinding3(DataBindingComponent bindingComponent, View root, CustomToolbar toolbar) {
    super(bindingComponent, root, 0);
    this.toolbar = toolbar;
  }
}
