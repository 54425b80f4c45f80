/*
 * Abstract binding for a layout with no named views, inflated through DataBindingUtil from a
 * divider cell layout.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyContentBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public static EmptyContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_result_system_divider_cell, root, attachToRoot);
    }

    /**
     * Unlike the other bindings here, the observed-field count comes from the caller instead of
     * being fixed.
     */
    public EmptyContentBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
