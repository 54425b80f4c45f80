/*
 * Holds two buttons and the linear layout around them, with no variables and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class ThreeButtonBinding extends androidx.databinding.ViewDataBinding {
  public final Button first;
  public final LinearLayout layout;
  public final Button second;
  public ThreeButtonBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Button first, LinearLayout layout, Button second) {
    // Zero observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.first = first;
    this.layout = layout;
    this.second = second;
  }
}
