/*
 * Abstract ViewDataBinding base that only forwards the component, root view and observed-field
 * count to its superclass.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyBindingBase extends androidx.databinding.ViewDataBinding {
    public EmptyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
