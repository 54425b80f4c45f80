/*
 * Abstract base for a row of three text views that shows a MyNumberInformation item, which a
 * subclass applies through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.confirm.ConfirmItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextItemBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public ConfirmItem.MyNumberInformation item;

  public ThreeTextItemBinding(DataBindingComponent bindingComponent, View root, TextView firstText,
      TextView secondText, TextView thirdText) {
    // A local field count of 0 means the item is not observed, so a change inside it needs a new
    // setItem call.
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setItem(ConfirmItem.MyNumberInformation item);
}
