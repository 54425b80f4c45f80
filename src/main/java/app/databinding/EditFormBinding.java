/*
 * Abstract binding base for a text-entry form. It holds an included header binding, a title, an
 * editable input field, a hint, an error text and two linear layouts. It also declares two
 * bindable variables, form state and input text, with public backing fields here. A concrete
 * subclass implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks4.ScreenItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  /**
   * The subclass implementation is expected to store the value in formState and schedule a rebind.
   */
  public abstract void setFormState(ScreenItem.DetailInputItem formState);

  public abstract void setInputText(String inputText);

  public EditFormBinding(DataBindingComponent bindingComponent, View root, StringValueBinding headerBinding, TextView titleView, EditText textInputField, LinearLayout textInputLayout, TextView hintView, LinearLayout linearLayout, TextView textViewError) {
        // One local field slot is reserved, the count ViewDataBinding uses to size its table of
        // observed fields.
        super(bindingComponent, root, 1);
        this.headerBinding = (StringValueBinding) headerBinding;
        this.titleView = (TextView) titleView;
        this.textInputField = (EditText) textInputField;
        this.textInputLayout = (LinearLayout) textInputLayout;
        this.hintView = (TextView) hintView;
        this.linearLayout = (LinearLayout) linearLayout;
        this.textViewError = (TextView) textViewError;
    }

    public final StringValueBinding headerBinding;
    public final TextView titleView;
    public final EditText textInputField;
    public final LinearLayout textInputLayout;
    public final TextView hintView;
    public final LinearLayout linearLayout;
    public final TextView textViewError;
    /**
     * Public and non-final so that a subclass setter can replace the value; nothing in this class
     * writes it.
     */
    public ScreenItem.DetailInputItem formState;

    public String inputText;

}
