/*
 * Abstract binding with a single bindable ScreenState.Note field; the caller's observable field
 * count goes straight to ViewDataBinding and no views are held.
 */
package app.databinding;

import android.view.View;

import app.ui.state.ScreenState;

public abstract class SelectorBinding extends androidx.databinding.ViewDataBinding {
    public ScreenState.Note selection;

    public SelectorBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setSelection(final ScreenState.Note selection);
}
