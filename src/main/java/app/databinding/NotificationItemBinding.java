/*
 * Abstract binding for a notification cell. It holds a nested binding, the title, icon and body
 * views, and the item and listener variables that a subclass's setters store and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.telrelia.app.ui.notification.NotificationListener;
import jp.telrelia.app.ui.notification.NotificationViewItem;

public abstract class NotificationItemBinding extends ViewDataBinding {

        public abstract void setNotificationItem(NotificationViewItem.NotificationCellViewItem NotificationItem);
        public abstract void setNotificationListener(NotificationListener NotificationListener);

    public final static int NO_ID = 0;
    public final NotificationBinding avatarHolder;
    public final android.widget.TextView bodyView;
    public final com.facebook.drawee.view.SimpleDraweeView iconView;
    public final android.widget.TextView titleView;
    public NotificationViewItem.NotificationCellViewItem mNotificationItem;
    public NotificationListener mNotificationListener;

    public NotificationItemBinding(DataBindingComponent _bindingComponent, View _root
        , NotificationBinding avatarHolder, TextView titleView, SimpleDraweeView iconView, TextView bodyView
    ) {
        // One local observed field, so a subclass can register a single observer, under id 0.
        super(_bindingComponent, _root, 1);
        this.avatarHolder = avatarHolder;
        this.titleView = titleView;
        this.iconView = iconView;
        this.bodyView = bodyView;
    }
}
