/*
 * Abstract base for bindings whose layout has an included toolbar binding, held in item and
 * counted as the single observed local field.
 */
package app.databinding;

import android.view.View;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final ToolbarBinding3 item;

    public ToolbarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                          ToolbarBinding3 item) {
        super(_bindingComponent, _root, 1);
        this.item = item;
    }
}
