package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.ProductSummary;
import donation.ui.DonationHistoryItem;
import donation.ui.DonationHistoryPresenter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Ticket detail holder with two variables. Nothing is observed, so 0 goes to the base.
 */
public abstract class ArticleDetailBinding extends ViewDataBinding {
    public final TextView kanaText;
    public final SimpleDraweeView imageView;
    public final TextView noteText;
    public final TextView totalText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView tagText;
    public final TextView dateText;
    public ProductSummary mUser;
    public DonationHistoryItem.TicketItem mDetail;

    /**
     * Parameter order (title, kana, price, date, image, and so on) differs from field order. Nine
     * of the ten views are TextViews, and swapping any two of them compiles without error.
     */
    public ArticleDetailBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
            TextView kanaText,
            TextView priceText,
            TextView dateText,
            SimpleDraweeView imageView,
            TextView statusText,
            TextView noteText,
            TextView quantityText,
            TextView tagText,
            TextView totalText)
    {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.kanaText = kanaText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.imageView = imageView;
        this.statusText = statusText;
        this.noteText = noteText;
        this.quantityText = quantityText;
        this.tagText = tagText;
        this.totalText = totalText;
    }

    public abstract void setUser(DonationHistoryPresenter user);

    public abstract void setDetail(DonationHistoryItem.TicketItem detail);

}
