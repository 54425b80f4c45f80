/*
 * Shows a one-stop order list in a RecyclerView as a mix of shop rows and order rows, each bound
 * through data binding. A new list arrives through submit, which replaces items, and the
 * ItemsObservable delegate then redraws every row. Each item's layout resource id doubles as its
 * view type. onCreateViewHolder inflates that layout, and onBindViewHolder casts the binding to
 * the class that matches the item. The fragment is the click listener for both kinds of row.
 */
package app.onestop4

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.onestop.orderlist.OneStopOrderListFragment
import app.onestop4.ShopOrderListItem.OrderItem
import app.onestop4.ShopOrderListItem.ShopItem
import jp.telrelia.app.R
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import app.databinding.FrameContainerBinding as ViewOneStopShopOrderListOrderItemBinding
import app.databinding.ItemSelectionBindingBase as ViewOneStopShopOrderListShopDetailItemBinding

class ShopOrderListAdapter(val itemClickListener: OneStopOrderListFragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Only assigning a new list triggers the refresh, so mutating a list in place would leave the
     * rows stale.
     */
    var items: List<ShopOrderListItem> by ItemsObservable(this)

    /** Shows the shop's row and its orders (built as CallbackDispatcher case 9 does from the view model's year). */
    @Suppress("UNCHECKED_CAST")
    fun submit(result: com.gojuno.koptional.Optional<OneStopOrderListResponseInterface>, year: String?) {
        items = app.callbacks2.CallbackDispatcher(9, itemClickListener.orderListViewModel).invoke(result) as List<ShopOrderListItem>
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the layout id itself. For example, a ShopItem gives R.layout.item_shop, which
        // onCreateViewHolder receives as viewType and inflates.
        return when (items[position]) {
            is ShopItem -> {
                R.layout.item_shop
            }
            is OrderItem -> {
                R.layout.item_order
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds. The binding casts below
        // rely on the view type matching the item's class.
        val viewHolder: OrderItemViewHolder = holder as OrderItemViewHolder
        val item: ShopOrderListItem = items[position]
        val binding: ViewDataBinding = viewHolder.binding
        when (item) {
            is ShopItem -> {
                val selected: ShopItem = item
                val shopBinding: ViewOneStopShopOrderListShopDetailItemBinding = binding as ViewOneStopShopOrderListShopDetailItemBinding
                shopBinding.setItem(selected)
                shopBinding.setListener(itemClickListener)
                shopBinding.executePendingBindings()
            }
            is OrderItem -> {
                val order: OrderItem = item
                val orderBinding: ViewOneStopShopOrderListOrderItemBinding = binding as ViewOneStopShopOrderListOrderItemBinding
                orderBinding.setItem(order)
                orderBinding.setListener(itemClickListener)
                orderBinding.executePendingBindings()
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // The layout id passed as viewType chooses the generated binding class. The final null
        // passes no binding component.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), viewType, parent, false, null)
        return OrderItemViewHolder(binding)
    }

    /**
     * Keeps the binding so that onBindViewHolder can set the item and listener without looking up
     * views.
     */
    class OrderItemViewHolder(binding: ViewDataBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: ViewDataBinding

        init {
            this.binding = binding
        }
    }
}
