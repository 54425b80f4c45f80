/*
 * Abstract binding with no views or bindable values of its own; the constructor forwards every
 * argument to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;

    public EmptyBinding2(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
