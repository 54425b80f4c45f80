/*
 * Abstract binding over a container layout and a button, with a checked flag that subclasses set
 * through setChecked().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBinding extends ViewDataBinding {
    public static final int ID_FLAG = 0;
    public final Button checkButton;
    public boolean checkedFlag;
    public final LinearLayout container;

    public abstract void setChecked(boolean z);

    public CheckBinding(View view, Button button, LinearLayout linearLayout, DataBindingComponent dataBindingComponent) {
        // Zero observed local fields are reserved, so the checked state is held in checkedFlag and
        // is not observed.
        super(dataBindingComponent, view, 0);
        this.container = linearLayout;
        this.checkButton = button;
    }
}
