package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.calendar.listeners.ProductDetailDialog;
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder;

/**
 * The product detail dialog of the shipping calendar (fragment_shipping_calendar_product_detail_dialog):
 * slots 1 to 25 are the binding_N tagged views in the order of ZenneRoOrderBinding's constructor.
 * Flag 0x1: a new order; 0x2: a new summary dialog; 0x4: invalidate all. The order's main image, its
 * municipality (slot 1), delivery status and favourite (slot 4) are bound; the dialog sets the other texts itself.
 */
public final class ZenneRoOrderBindingImpl extends ZenneRoOrderBinding {
    public long mDirtyFlags;

    public ZenneRoOrderBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 26, null, null));
    }

    private ZenneRoOrderBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (ImageView) bindings[11],
                (FrameLayout) bindings[12], (TextView) bindings[13], (SimpleDraweeView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[20], (View) bindings[21], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setOrder(ZenneRoOrder order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setOrderSummary(ProductDetailDialog orderSummary) {
        this.orderSummary = orderSummary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields here, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x5L) != 0 && order != null) {
            draweeView.setImageURI(order.getMainImage());
            // the municipality, the delivery status, and the favourite where the product takes one
            textView1.setText(order.getShopName());
            deliveryStatusText.setText(order.getDeliveryStatus());
            Boolean favorite = order.getFavoriteFlg();
            textView2.setVisibility(order.getEnableFavoriteFlg() ? View.VISIBLE : View.GONE);
            textView2.setText(favorite != null && favorite ? jp.telrelia.app.R.string.calendar_product_favorite_on
                    : jp.telrelia.app.R.string.calendar_product_favorite_off);
        }
        // A tap on the favourite turns it on or off (ActivityActionHandler kind 5 rebinds the dialog's order).
        if ((dirtyFlags & 0x4L) != 0) {
            textView2.setOnClickListener(v -> {
                if (orderSummary != null) new app.dispatch.ActivityActionHandler(5, orderSummary).invoke(null);
            });
        }
    }
}
