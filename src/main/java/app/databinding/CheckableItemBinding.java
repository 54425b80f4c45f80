/*
 * Declares the views and variables for a checkable row: an action button, a check box and their
 * container, plus a listener and a model. Subclasses must implement the two setters. The getters
 * return the stored fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.onestop.confirm.ConfirmFragment;
import app.onestop.confirm.ConfirmItem;

public abstract class CheckableItemBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final CheckBox checkBox;
    public final LinearLayout container;
    public ConfirmItem.NextButton mListener;
    public ConfirmFragment mModel;

    public CheckableItemBinding(View _root
        , Button actionButton
        , CheckBox checkBox
        , LinearLayout container
        , androidx.databinding.DataBindingComponent _bindingComponent
    ) {
        // The 1 passed here is the number of observable fields this binding can watch.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.container = container;
    }
    /**
     * Implementations are expected to store the value in mListener and schedule a rebind, as the
     * concrete bindings in this package do.
     */
    public abstract void setListener(ConfirmItem.NextButton Listener);
    public abstract void setModel(ConfirmFragment Model);
    public ConfirmItem.NextButton getListener() { return mListener; }
    public ConfirmFragment getModel() { return mModel; }
}
