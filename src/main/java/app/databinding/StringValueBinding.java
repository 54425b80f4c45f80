package app.databinding;

import android.view.View;

public abstract class StringValueBinding extends r0.g_2 {
    public String text;

    public abstract void setText(String text);

    /**
     * The int is passed up unchanged, and StringValueViewBinding passes 0.
     */
    public StringValueBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
