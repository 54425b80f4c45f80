/*
 * Abstract binding for an order row with an image, two icons and a title view. It stores an order
 * model and a calendar fragment, which subclasses assign through setOrder() and setDate(). The
 * getters return those fields as they stand.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.calendar.listeners.AnnualCalendarFragment;
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ShippingOrderBinding extends ViewDataBinding {
    public static final int ID_FLAG = 0;
    public final SimpleDraweeView imageView;
    public AnnualCalendarFragment dateModel;
    public final ImageView badgeIcon;
    public ZenneRoOrder orderModel;
    public final ImageView statusIcon;
    public final TextView titleView;

    public abstract void setDate(AnnualCalendarFragment annualCalendarFragment);

    public abstract void setOrder(ZenneRoOrder zenneRoOrder);

    /**
     * Returns null until orderModel has been assigned; getDate() behaves the same for dateModel.
     */
    public ZenneRoOrder getOrder() { return orderModel; }

    public AnnualCalendarFragment getDate() { return dateModel; }

    public ShippingOrderBinding(DataBindingComponent dataBindingComponent, View view, SimpleDraweeView simpleDraweeView, ImageView imageView2, TextView textView, ImageView imageView3) {
        // No observed local fields are reserved, so the two models are plain fields and are not
        // observed.
        super(dataBindingComponent, view, 0);
        this.imageView = simpleDraweeView;
        this.statusIcon = imageView2;
        this.titleView = textView;
        this.badgeIcon = imageView3;
    }
}
