package app.databinding;

import android.view.View;
import android.widget.TextView;

import r0.c_2;
import r0.g_2;

/**
 * Base holding one text view and no model.
 */
public abstract class TextRowBinding extends g_2 {
    public final TextView textView;

    public TextRowBinding(c_2 dataBindingComponent, View view, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.textView = textView2;
    }
}
