package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.ProductSummary;
import donation.ui.DonationHistoryItem;
import donation.ui.DonationHistoryPresenter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for an article row's twenty views and three variables. Nothing is observed, so 0 goes to
 * the base constructor.
 */
public abstract class ArticleItemBinding2 extends ViewDataBinding {
    public final TextView typeText;
    public final SimpleDraweeView avatarImage;
    public final TextView bodyText;
    public final TextView dateLabel;
    public final ImageView iconImage;
    public final TextView nameLabel;
    public final TextView countText;
    public final TextView kanaText;
    public final TextView statusText;
    public final TextView sellerText;
    public final TextView tagText;
    public final TextView priceUnitText;
    public final TextView priceText;
    public final TextView noteText;
    public final TextView extraText;
    public final TextView dateText;
    public final TextView buyerText;
    public final TextView detailText;
    public final TextView nameText;
    public final TextView stateText;
    /**
     * mIsFavorite is a primitive, so it reads false until setIsFavorite runs. mArticle and mUser
     * read null until their setters run.
     */
    public boolean mIsFavorite;
    public DonationHistoryItem.TelreliaItem mArticle;
    public ProductSummary mUser;

    /**
     * Parameter order differs from field declaration order. Most arguments are TextViews, so
     * passing them in the wrong position still compiles; callers must follow the order listed
     * here.
     */
    public ArticleItemBinding2(DataBindingComponent bindingComponent, View root, TextView nameText,
            TextView kanaText,
            TextView priceText,
            TextView dateText,
            TextView stateText,
            TextView buyerText,
            TextView sellerText,
            TextView tagText,
            TextView typeText, TextView countText,
            TextView statusText,
            TextView noteText,
            TextView detailText,
            TextView priceUnitText,
            TextView bodyText, ImageView iconImage, SimpleDraweeView avatarImage,
            TextView nameLabel, TextView dateLabel, TextView extraText)
    {
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.kanaText = kanaText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.stateText = stateText;
        this.buyerText = buyerText;
        this.sellerText = sellerText;
        this.tagText = tagText;
        this.typeText = typeText;
        this.countText = countText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.priceUnitText = priceUnitText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.nameLabel = nameLabel;
        this.dateLabel = dateLabel;
        this.extraText = extraText;
    }

    public abstract void setIsFavorite(boolean isFavorite);

    public abstract void setArticle(DonationHistoryItem.TelreliaItem article);

    public abstract void setUser(DonationHistoryPresenter user);
}
