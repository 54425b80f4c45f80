/*
 * Abstract base forwarding component, root view and local field count to ViewDataBinding
 * unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class IndexedBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public IndexedBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
