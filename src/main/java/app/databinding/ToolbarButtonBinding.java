/*
 * Abstract binding base holding a button and a CustomToolbar, with a boolean selected variable and
 * an int count variable. Their setters are abstract, mSelected and mCount are the fields available
 * to the subclass, and no observable local fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import jp.telrelia.app.view.CustomToolbar;

public abstract class ToolbarButtonBinding extends androidx.databinding.ViewDataBinding {
    public final Button button;
    public final CustomToolbar toolbar;
    public boolean mSelected;
    public int mCount;

    public abstract void setSelected(boolean selected);

    public abstract void setCount(int count);

    public ToolbarButtonBinding(androidx.databinding.DataBindingComponent component, View view, Button button, CustomToolbar toolbar) {
        super(component,
                        view,
                        0);
        this.button = button;
        this.toolbar = toolbar;
    }
}
