/*
 * Abstract row binding holding an order item and an OneStopOrderStatusFragment variable;
 * subclasses implement the two setters and the binding logic.
 */
package app.databinding;

import android.view.View;

import app.onestop.list.OneStopOrderListItem;
import app.ui.fragment2.OneStopOrderStatusFragment;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionRowBinding extends ViewDataBinding {

    public OneStopOrderListItem.OrderItem review;
    public OneStopOrderStatusFragment category;

    /**
     * The local field count is passed through unchanged.
     */
    public SelectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCategory(OneStopOrderStatusFragment item);

    public abstract void setReview(OneStopOrderListItem.OrderItem item);
}
