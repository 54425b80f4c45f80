/*
 * Abstract binding for a notification cell with six text views and the cell item that a subclass's
 * setNotification() binds to them. Passing 0 as the field count means this base watches no
 * observable objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import jp.telrelia.app.ui.notification.NotificationViewItem;

public abstract class NotificationBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView extraView;
    public final TextView footerView;
    public NotificationViewItem.NotificationCellViewItem notification;

    public abstract void setNotification(NotificationViewItem.NotificationCellViewItem Notification);

    public NotificationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                               TextView titleView, TextView bodyView, TextView dateView,
                               TextView statusView, TextView extraView, TextView footerView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.extraView = extraView;
        this.footerView = footerView;
    }
}
