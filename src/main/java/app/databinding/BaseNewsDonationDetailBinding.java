package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.telrelia.app.ui.notification.NotificationListener;
import jp.telrelia.app.ui.notification.NotificationViewItem;

/**
 * Base of the notice cell (view_notification_item_cell): the notice's certificate (an included
 * NotificationBinding), its date, icon and title, bound from a cell item and a listener. It is the
 * NotificationItemBinding the notices' adapter inflates, under the names its binding reads.
 */
public abstract class BaseNewsDonationDetailBinding extends NotificationItemBinding {
    public final NotificationBinding donationCertificateItem;
    public final TextView dateView;
    public NotificationViewItem.NotificationCellViewItem notificationItem;
    public NotificationListener notificationListener;

    public BaseNewsDonationDetailBinding(DataBindingComponent bindingComponent, View root,
            NotificationBinding donationCertificateItem, TextView dateView, SimpleDraweeView iconView, TextView titleView) {
        super(bindingComponent, root, donationCertificateItem, titleView, iconView, dateView);
        this.donationCertificateItem = donationCertificateItem;
        this.dateView = dateView;
    }

    public abstract void setItem(NotificationViewItem.NotificationCellViewItem item);

    public abstract void setListener(NotificationListener listener);

    @Override
    public void setNotificationItem(NotificationViewItem.NotificationCellViewItem item) {
        setItem(item);
    }

    @Override
    public void setNotificationListener(NotificationListener listener) {
        setListener(listener);
    }
}
