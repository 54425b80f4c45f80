/*
 * Abstract binding for a layout with one Button. Subclasses fill its ListenerBinder field through
 * setViewModel. It declares no observable local fields, so the super call passes 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import app.functions.DeductionSummary;
import app.functions.ListenerBinder;

/**
 * setViewModel takes the ListenerBinder that the button reports to.
 */
public abstract class ButtonBaseBinding extends androidx.databinding.ViewDataBinding {
    public ListenerBinder mModel;
    public final Button mButton;

    public ButtonBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Button button) {
        super(dataBindingComponent, view, 0);
        this.mButton = button;
    }

    public abstract void setViewModel(ListenerBinder listenerBinder);
}
