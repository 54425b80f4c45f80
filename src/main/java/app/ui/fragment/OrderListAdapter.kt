/*
 * Shows the order select list's rows in a RecyclerView. Assigning items diffs the new list into
 * change notifications. getItemViewType maps each row kind to a layout id, onCreateViewHolder
 * inflates that layout, and onBindViewHolder binds the row by its kind.
 */
package app.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxBinding
import app.databinding.ChoiceBinding
import jp.telrelia.app.R

class OrderListAdapter(
    val fragment: OneStopOrderFragment
) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {

    var items: List<OrderListItem> by ItemsObservableProperty(this)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): OrderViewHolder {
        // The view type is itself a layout resource id, so it is inflated directly.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), itemType, parent, false
        )
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // getOrNull leaves the holder unbound for a position outside the list.
        val item = items.getOrNull(position)
        if (item is OrderListItem.TextItem) {
            // These casts depend on getItemViewType mapping TextItem to R.layout.choice and OrderItem to
            // R.layout.check_box.
            val binding = holder.binding as ChoiceBinding
            binding.choice = item
        } else if (item is OrderListItem.OrderItem) {
            val binding = holder.binding as CheckBoxBinding
            binding.setCheckState(item)
            binding.setCheckData(fragment)
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OrderListItem.TextItem -> R.layout.choice
            is OrderListItem.OrderItem -> R.layout.view_one_stop_shop_order_list_order_item
        }
    }

    /**
     * Holds the binding generically; onBindViewHolder casts it to the kind of row it binds.
     */
    class OrderViewHolder(val binding: ViewDataBinding):
        RecyclerView.ViewHolder(binding.root)
}
