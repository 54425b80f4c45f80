/*
 * Abstract base that passes component, root view and local field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PlainBindingBase extends androidx.databinding.ViewDataBinding {
    public PlainBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
