/*
 * Abstract binding for the shipping-calendar product-detail dialog layout. It holds that layout's
 * 25 views together with a ZenneRoOrder and a ProductDetailDialog, which subclasses bind through
 * abstract setters. A static inflate helper creates it from a LayoutInflater.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.calendar.listeners.ProductDetailDialog;
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder;

public abstract class ZenneRoOrderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set to 0 in the static block and never changed.
     */
    public static final int DEFAULT_VALUE;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout linearLayout;
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    /**
     * Filled from the constructor parameter named linearLayout2.
     */
    public final FrameLayout frameLayout;
    public ZenneRoOrder order;
    public final SimpleDraweeView draweeView;
    /**
     * Typed as a plain View, so any view can be passed.
     */
    public final View closeButton;
    public final TextView productNameText;
    public final TextView deliveryStatusText;
    public final TextView deliveryDateText;
    public final TextView deliveryTimeText;

    /**
     * Held alongside order for a subclass's setOrderSummary to bind.
     */
    public ProductDetailDialog orderSummary;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each of the 25 views arrives in a fixed parameter order and is stored in the field of the
     * same name, except linearLayout2, which is stored as frameLayout; swapping arguments of the
     * same type at a call site would put views in the wrong fields without a compile error.
     */
    public ZenneRoOrderBinding(final androidx.databinding.DataBindingComponent component, final View view, final TextView textView1, final LinearLayout linearLayout, final ImageView imageView1, final TextView textView2, final TextView textView3, final TextView textView4, final TextView textView5, final TextView textView6, final TextView textView7, final TextView textView8, final ImageView imageView2, final FrameLayout linearLayout2, final TextView textView9, final SimpleDraweeView draweeView, final TextView textView10, final TextView textView11, final TextView textView12, final TextView textView13, final TextView textView14, final TextView textView15,
            final View closeButton, final TextView productNameText, final TextView deliveryStatusText, final TextView deliveryDateText, final TextView deliveryTimeText) {
        // No observable slots are reserved, so this base tracks no LiveData.
        super(component, view, 0);
        this.textView1 = textView1;
        this.linearLayout = linearLayout;
        this.imageView1 = imageView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.imageView2 = imageView2;
        this.frameLayout = linearLayout2;
        this.textView9 = textView9;
        this.draweeView = draweeView;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.closeButton = closeButton;
        this.productNameText = productNameText;
        this.deliveryStatusText = deliveryStatusText;
        this.deliveryDateText = deliveryDateText;
        this.deliveryTimeText = deliveryTimeText;
    }

    public abstract void setOrder(final ZenneRoOrder p0);

    public abstract void setOrderSummary(final ProductDetailDialog p0);

    public static ZenneRoOrderBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the cast to ZenneRoOrderBinding is
        // inferred from the return type, so a different binding class for this layout would fail
        // here with a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_shipping_calendar_product_detail_dialog, null, false);
    }
}
