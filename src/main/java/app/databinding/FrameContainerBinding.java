/*
 * Abstract binding that wraps a FrameLayout and holds an order item and a list fragment as
 * variables, with no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.onestop.orderlist.OneStopOrderListFragment;
import app.onestop4.ShopOrderListItem.OrderItem;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frame;

    public OrderItem mImage;

    public OneStopOrderListFragment mChild;

    public FrameContainerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                 FrameLayout frame) {
        super(_bindingComponent, _root, 0);
        this.frame = frame;
    }

    public abstract void setImage(OrderItem image);

    public abstract void setChild(OneStopOrderListFragment child);

    /**
     * setItem and setListener only forward, so overriding setImage or setChild changes what both
     * names do.
     */
    public void setItem(OrderItem item) { setImage(item); }

    public void setListener(OneStopOrderListFragment listener) { setChild(listener); }

}
