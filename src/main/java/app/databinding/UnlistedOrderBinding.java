/*
 * Holds the thirteen views of one unlisted-order row, a ZenneRoUnlistedOrder and an
 * UnlistedOrderDialog set through abstract setters, and five getters that return some of those
 * views under other names. No local fields are observed and NONE is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.calendar.listeners.UnlistedOrderDialog;
import jp.telrelia.app.ui.zennero.adapter.ZenneRoUnlistedOrder;

public abstract class UnlistedOrderBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public ZenneRoUnlistedOrder order;
    /**
     * Written by setDate(); nothing in this class reads it.
     */
    public UnlistedOrderDialog date;
    public final TextView dateLabel;
    public final TextView statusText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView stockText;
    public final TextView shippingText;
    /**
     * The only image view; the other twelve views are TextViews.
     */
    public final SimpleDraweeView thumbnail;
    public final TextView detailText;
    public final TextView quantityText;
    public final TextView amountText;
    public final TextView noteText;
    public final TextView dueText;
    public final TextView memoText;

    static {
        NONE = 0;
    }

    public UnlistedOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView dateLabel, TextView statusText,
            TextView priceText, TextView countText, TextView stockText, TextView shippingText,
            SimpleDraweeView thumbnail, TextView detailText, TextView quantityText, TextView amountText,
            TextView noteText, TextView dueText, TextView memoText) {
        super(bindingComponent, root, 0);
        this.dateLabel = dateLabel;
        this.statusText = statusText;
        this.priceText = priceText;
        this.countText = countText;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.thumbnail = thumbnail;
        this.detailText = detailText;
        this.quantityText = quantityText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.dueText = dueText;
        this.memoText = memoText;
    }

    public abstract void setOrder(ZenneRoUnlistedOrder order);

    public abstract void setDate(UnlistedOrderDialog date);

    // The row's views under the names the unlisted-order adapter binds them by.
    public TextView getProductName() { return detailText; }

    /**
     * The delivery status view is countText, not statusText.
     */
    public TextView getDeliveryStatus() { return countText; }

    /**
     * The getter names do not follow the field names: stockText serves as the delivery time name,
     * dateLabel as the delivery date and shippingText as the delivery type.
     */
    public TextView getDeliveryTimeName() { return stockText; }

    public TextView getDeliveryDateText() { return dateLabel; }

    public TextView getDeliveryType() { return shippingText; }
}
