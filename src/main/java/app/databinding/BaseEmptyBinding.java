package app.databinding;

import android.view.View;

public abstract class BaseEmptyBinding extends r0.g_2 {
    /**
     * localFieldCount passes through unchanged. Both BaseEmptyBindingImpl and IconBindingImpl
     * extend this class.
     */
    public BaseEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
