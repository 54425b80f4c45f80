/*
 * Abstract binding that holds a button and the LinearLayout containing it, and declares no
 * observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button button;

    public final LinearLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the super call: the root view comes first and the binding
     * component last.
     */
    public ButtonBarBinding(View _root, Button button, LinearLayout container,
                            androidx.databinding.DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.container = container;
    }
}
