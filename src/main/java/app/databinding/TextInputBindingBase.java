package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the bound text view; title and hint are set through the abstract setters.
 */
public abstract class TextInputBindingBase extends r0.g_2 {
    public final TextView textView;

    public String title;
    public String hint;


    public TextInputBindingBase(r0.c_2 bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);

        this.textView = textView;

    }

    public abstract void setTitle(String name);

    public abstract void setHint(String hint);

}
