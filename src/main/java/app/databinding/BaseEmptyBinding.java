/*
 * Adds nothing to ViewDataBinding; it only forwards the binding component, root view and local
 * field count.
 */
package app.databinding;

import android.view.View;

public abstract class BaseEmptyBinding extends androidx.databinding.ViewDataBinding {
    public BaseEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
