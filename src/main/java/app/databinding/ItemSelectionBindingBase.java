/*
 * Abstract binding with a selected shop item and an order-list fragment as its options; concrete
 * bindings implement setSelected() and setOptions(), and setItem() and setListener() are aliases
 * that just forward to them.
 */
package app.databinding;

import android.view.View;

import app.onestop.orderlist.OneStopOrderListFragment;
import app.onestop4.ShopOrderListItem;

public abstract class ItemSelectionBindingBase extends androidx.databinding.ViewDataBinding {

    public ShopOrderListItem.ShopItem selected;
    public OneStopOrderListFragment options;

    public ItemSelectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSelected(ShopOrderListItem.ShopItem item);

    public abstract void setOptions(OneStopOrderListFragment model);

    public void setItem(ShopOrderListItem.ShopItem item) { setSelected(item); }

    public void setListener(OneStopOrderListFragment listener) { setOptions(listener); }

}
