/*
 * Shows an order's product row: its name, image, deposit date and paid amount, all read from the
 * item's order. setItem and setVariable(60) store the item, set bit 0x1 and request a rebind;
 * invalidateAll sets 0x2. executeBindings binds only when one of those bits is set. It clears all
 * four views for a null item and otherwise fills them from the order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.onestop2.ItemViewModel;
import jp.telrelia.app.R;

/**
 * The order's product as the one-stop order rows include it (view_one_stop_shop_order_item_layout,
 * mapper case 145, which names the views as below): the product's name and image, the deposit date
 * and the amount. Flag 0x1: the item; 0x2: invalidate all.
 */
public final class ProductImageBindingImpl extends ProductImageBinding {
    /**
     * Starts at 0, so executeBindings returns early until setItem or invalidateAll sets a bit.
     */
    public long dirtyFlags;
    /**
     * These hold the same views the superclass receives, under the names this class binds with.
     */
    public final TextView titleText;
    public final SimpleDraweeView thumbnailImage;
    public final TextView subText;
    public final TextView detailText;

    public ProductImageBindingImpl(androidx.databinding.DataBindingComponent component, View root,
            TextView titleView, SimpleDraweeView imageView, TextView subtitleView, TextView priceView) {
        super(component, root, titleView, imageView, subtitleView, priceView);
        this.titleText = titleView;
        this.thumbnailImage = imageView;
        this.subText = subtitleView;
        this.detailText = priceView;
    }

    @Override
    public void setItem(ItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts for the item.
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 60) {
            // Any value that is not an ItemViewModel fails here with a ClassCastException.
            setItem((ItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x3L) == 0) {
            return;
        }
        ItemViewModel item = mItem;
        // With no item, every view is emptied, so a recycled row shows nothing of the order it
        // last held.
        if (item == null) {
            titleText.setText(null);
            subText.setText(null);
            detailText.setText(null);
            thumbnailImage.setImageURI((String) null);
            return;
        }
        titleText.setText(item.getOrder().getProductName());
        // The deposit date is formatted with the item's own locale, not the device's.
        subText.setText(item.getOrder().getDepositDate().format(item.getLocale()));
        // The payment total is passed as the argument to the amount_base string.
        detailText.setText(getRoot().getContext().getString(R.string.amount_base, item.getOrder().getPaymentTotal()));
        thumbnailImage.setImageURI(item.getOrder().getMainListImage());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so no field change ever needs a rebind.
        return false;
    }
}
