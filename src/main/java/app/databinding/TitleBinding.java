/*
 * Abstract binding holding one title TextView and an ErrorItem.ErrorCode variable set through
 * setChooser(); it observes no child fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.error.ErrorItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public ErrorItem.ErrorCode chooser;
    public final TextView titleView;

    public abstract void setChooser(ErrorItem.ErrorCode item);

    public TitleBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        // Zero local fields, so onFieldChange() in a subclass receives no child changes.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
