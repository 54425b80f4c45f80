/*
 * Abstract binding with one bindable ScreenState.Message field, set through setItem;
 * SingleStringItemBinding implements it and shows the message text.
 */
package app.databinding;

import android.view.View;

import app.ui.state.ScreenState;

public abstract class SingleStringBinding extends androidx.databinding.ViewDataBinding {
    public ScreenState.Message item;

    public SingleStringBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(final ScreenState.Message item);
}
