/*
 * Abstract binding that holds a count and an UnlistedOrderDialog choice for a subclass to set and
 * bind; it adds no binding logic itself.
 */
package app.databinding;

import android.view.View;

import app.calendar.listeners.UnlistedOrderDialog;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block.
     */
    public static final int count;

    static {
        count = 0;
    }

    public Integer countValue;
    public UnlistedOrderDialog choice;

    public abstract void setChoice(UnlistedOrderDialog item);

    public abstract void setCountValue(Integer item);

    public CountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
