package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.confirm.ConfirmItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a two-text row fed by an InputInformation; subclasses set both texts from item.
 */
public abstract class TwoLineItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public ConfirmItem.InputInformation item;

  public TwoLineItemBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
      TextView subtitleText) {
    // Zero observed fields; updates arrive only through setItem.
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(ConfirmItem.InputInformation item);
}
