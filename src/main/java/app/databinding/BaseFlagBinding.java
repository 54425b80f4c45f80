/*
 * Adds to ViewDataBinding only the constant NONE, set to 0 in the static block, and forwards its
 * constructor arguments.
 */
package app.databinding;

import android.view.View;

public abstract class BaseFlagBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public BaseFlagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
