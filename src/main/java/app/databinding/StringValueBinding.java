/*
 * Abstract base holding one string value, whose setter a subclass implements; the constructor
 * passes its arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class StringValueBinding extends androidx.databinding.ViewDataBinding {
    public String text;

    public abstract void setText(String text);

    public StringValueBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
