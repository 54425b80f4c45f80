package app.databinding;

import android.view.View;

/**
 * Passes its arguments to the superclass unchanged.
 */
public abstract class IndexedBindingBase extends r0.g_2 {
    public static final int DEFAULT_INDEX = 0;

    public IndexedBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
