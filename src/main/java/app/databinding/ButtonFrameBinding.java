/*
 * Abstract base that holds the button and the frame container; it passes a local field count of 0,
 * so it observes no data objects of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonFrameBinding extends ViewDataBinding {
  public static final int buttonIndex = 0;

  public final Button button;

  public final FrameLayout container;

  public ButtonFrameBinding(DataBindingComponent bindingComponent, View root, Button button,
      FrameLayout container) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.container = container;
  }
}
