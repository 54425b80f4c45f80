/*
 * Holds one RecyclerView of the fragment_onestop_order_select layout plus a
 * OneStopOrderBatchSelectItem and a OneStopOrderFragment, which implementations store through
 * setItem() and setState(); no local fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.OneStopOrderBatchSelectItem;
import app.ui.fragment.OneStopOrderFragment;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public OneStopOrderBatchSelectItem item;
    /**
     * Written by setState(); the field name differs from the setter's.
     */
    public OneStopOrderFragment pagingState;
    public final RecyclerView list;

    static {
        NONE = 0;
    }

    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView list) {
        super(bindingComponent, root, 0);
        this.list = list;
    }

    public abstract void setItem(OneStopOrderBatchSelectItem item);

    public abstract void setState(OneStopOrderFragment state);

    public static RecyclerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return is cast to RecyclerListBinding at the call.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_order_select, root, attachToRoot);
    }
}
