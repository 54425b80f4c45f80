/*
 * Abstract binding for one row of the donation history list. It holds final references to twenty
 * views, eighteen TextViews plus one ImageView and one SimpleDraweeView, each assigned once by the
 * constructor. It also declares three variables, a favorite flag, the row's item and a presenter,
 * and abstract setters that a concrete subclass implements to push them into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import donation.ui.DonationHistoryItem;
import donation.ui.DonationHistoryPresenter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleItemBinding2 extends ViewDataBinding {
    public final TextView deliveryNameText;
    public final SimpleDraweeView productImage;
    public final TextView gvDateText;
    public final TextView productNameText;
    public final ImageView actionButton;
    public final TextView paymentTotalText;
    public final TextView deliveryStatusText;
    public final TextView couponExpireText;
    public final TextView receiptCheckButton;
    public final TextView deliveryCommentText;
    public final TextView deliveryDateText;
    public final TextView donationLabelText;
    public final TextView couponExpireLabel;
    public final TextView deliveryTimeText;
    public final TextView shopNameText;
    public final TextView couponStatusText;
    public final TextView couponStayDeadlineLabel;
    public final TextView depositDateText;
    public final TextView achievementText;
    public final TextView couponStayDeadlineText;
    /**
     * isFavorite is a primitive, so it reads false until setIsFavorite runs. article and user
     * read null until their setters run.
     */
    public boolean isFavorite;
    /**
     * The row's item, typed as the Telrelia variant of the donation history item. It is public, so
     * code can assign it directly without going through setArticle.
     */
    public DonationHistoryItem.TelreliaDonationHistoryItem article;
    public DonationHistoryPresenter user;

    /**
     * Arguments bind by position, and the parameter order is not the field order. actionButton
     * (ImageView) and productImage (SimpleDraweeView) take the sixteenth and seventeenth slots,
     * and all others are TextViews. Swapping two TextView arguments type-checks but routes text to
     * the wrong field.
     */
    public ArticleItemBinding2(DataBindingComponent bindingComponent, View root, TextView achievementText,
            TextView couponExpireText,
            TextView couponExpireLabel,
            TextView couponStatusText,
            TextView couponStayDeadlineText,
            TextView couponStayDeadlineLabel,
            TextView deliveryCommentText,
            TextView deliveryDateText,
            TextView deliveryNameText, TextView deliveryStatusText,
            TextView receiptCheckButton,
            TextView deliveryTimeText,
            TextView depositDateText,
            TextView donationLabelText,
            TextView gvDateText, ImageView actionButton, SimpleDraweeView productImage,
            TextView paymentTotalText, TextView productNameText, TextView shopNameText)
    {
        // The 0 is the base class's observable-slot count, so no LiveData or observable field is
        // tracked by this class itself.
        super(bindingComponent, root, 0);
        this.achievementText = achievementText;
        this.couponExpireText = couponExpireText;
        this.couponExpireLabel = couponExpireLabel;
        this.couponStatusText = couponStatusText;
        this.couponStayDeadlineText = couponStayDeadlineText;
        this.couponStayDeadlineLabel = couponStayDeadlineLabel;
        this.deliveryCommentText = deliveryCommentText;
        this.deliveryDateText = deliveryDateText;
        this.deliveryNameText = deliveryNameText;
        this.deliveryStatusText = deliveryStatusText;
        this.receiptCheckButton = receiptCheckButton;
        this.deliveryTimeText = deliveryTimeText;
        this.depositDateText = depositDateText;
        this.donationLabelText = donationLabelText;
        this.gvDateText = gvDateText;
        this.actionButton = actionButton;
        this.productImage = productImage;
        this.paymentTotalText = paymentTotalText;
        this.productNameText = productNameText;
        this.shopNameText = shopNameText;
    }

    /**
     * All three setters are abstract. Any rebind after a value changes depends on the subclass
     * implementation, while the public fields above can still be written directly without one.
     */
    public abstract void setIsFavorite(boolean isFavorite);

    public abstract void setArticle(DonationHistoryItem.TelreliaDonationHistoryItem article);

    /**
     * user is the presenter shared with the detail binding type, so the same presenter class can
     * serve both the list row and the detail screen.
     */
    public abstract void setUser(DonationHistoryPresenter user);
}
