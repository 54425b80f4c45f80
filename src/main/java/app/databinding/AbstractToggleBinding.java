/*
 * Declares a binding over a frame and a linear layout, with four variables set through abstract
 * setters. The views are passed in already built and 0 observed fields are registered, so changes
 * can reach the layout only through the setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.functions.ContributeItem;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Declares four variables and leaves their setters to the subclass. enabled and visible
 * are boxed, so null is possible besides true and false.
 */
public abstract class AbstractToggleBinding extends ViewDataBinding
{
    public final LinearLayout contentLayout;
    public final FrameLayout rootFrame;

    /**
     * The frame comes before the linear layout in the argument list, the reverse of the field
     * declarations above.
     */
    public AbstractToggleBinding(final DataBindingComponent dataBindingComponent, final View view, final FrameLayout rootFrame, final LinearLayout contentLayout) {
        super(dataBindingComponent, view, 0);
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
    }

    public abstract void setEnabled(final Boolean enabled);

    public abstract void setItemModel(final ContributeItem itemModel);

    public abstract void setState(final ListenerBinder state);

    public abstract void setVisible(final Boolean visible);

    /**
     * Until a value is stored, each of these fields holds null.
     */
    public Boolean enabled;
    public ContributeItem itemModel;
    public DeductionSummary state;
    public Boolean visible;
}
