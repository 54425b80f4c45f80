package app.databinding;

import android.view.View;

public abstract class EmptyContentBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The caller picks the local field count. EmptyViewBinding's x() handles no field ids.
     */
    public EmptyContentBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
