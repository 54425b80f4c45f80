/*
 * Declares a data-binding class over an icon image and a text label, with two variables, an
 * application status and an order-status fragment, whose setters a concrete subclass must
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.onestop.list.OneStopOrderListItem;
import app.ui.fragment2.OneStopOrderStatusFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding
{
    public final ImageView iconView;
    public final TextView labelView;

    /**
     * Passes 0 as the observed-field count, so no field is watched for changes here; the two views
     * are stored exactly as passed in.
     */
    public AbstractIconTextBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageView iconView, final TextView labelView) {
        super(dataBindingComponent, view, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setAvatarModel(final OneStopOrderListItem.ApplicationStatus avatarModel);

    public abstract void setLabelModel(final OneStopOrderStatusFragment labelModel);

    public OneStopOrderListItem.ApplicationStatus avatarModel;
    public OneStopOrderStatusFragment labelModel;
}
