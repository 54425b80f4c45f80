/*
 * Abstract data-binding holder for a ticket donation detail screen. The constructor stores ten
 * views as final fields. Two variables, a presenter and a ticket history item, are only written
 * through setUser and setDetail, which a concrete subclass implements to push their values into
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import donation.ui.DonationHistoryItem;
import donation.ui.DonationHistoryPresenter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleDetailBinding extends ViewDataBinding {
    public final TextView dateView;
    public final SimpleDraweeView priceView;
    public final TextView expiredView;
    public final TextView depositView;
    public final TextView countView;
    public final TextView statusView;
    public final TextView ticketView;
    public final TextView titleView;
    public final TextView labelView;
    public final TextView nameView;
    /**
     * Both variables start null; the constructor leaves them unset.
     */
    public DonationHistoryPresenter user;
    public DonationHistoryItem.TicketDonationHistoryItem detail;

    /**
     * Views bind by position in the order title, date, count, name, price, ticket, expired,
     * status, label, deposit, which differs from the field order. Swapping two TextView arguments
     * still type-checks but fills the wrong field.
     */
    public ArticleDetailBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
            TextView dateView,
            TextView countView,
            TextView nameView,
            SimpleDraweeView priceView,
            TextView ticketView,
            TextView expiredView,
            TextView statusView,
            TextView labelView,
            TextView depositView)
    {
        // The 0 is the base class's observable-slot count, so this binding watches no observable
        // fields of its own.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.dateView = dateView;
        this.countView = countView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.ticketView = ticketView;
        this.expiredView = expiredView;
        this.statusView = statusView;
        this.labelView = labelView;
        this.depositView = depositView;
    }

    public abstract void setUser(DonationHistoryPresenter user);

    public abstract void setDetail(DonationHistoryItem.TicketDonationHistoryItem detail);

}
