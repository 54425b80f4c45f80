/*
 * Abstract binding around one TextView with title and hint fields; the concrete binding implements
 * setTitle() and setHint(), and zero observed local fields are passed up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextInputBindingBase extends androidx.databinding.ViewDataBinding {
    public final TextView textView;

    public String title;
    public String hint;


    public TextInputBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);

        this.textView = textView;

    }

    public abstract void setTitle(String name);

    public abstract void setHint(String hint);

}
