/*
 * Shows one-stop order rows in a RecyclerView, using each row's layout resource id as its view
 * type. onCreateViewHolder inflates whatever layout that id names through data binding.
 * onBindViewHolder casts the generic binding back to the row's binding class and sets the row
 * model plus the fragment callback. Empty rows get a layout but no bound values. Assignments to
 * items go through LayoutTypeObservableProperty, which is given this adapter.
 */
package app.onestop.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productlist.LayoutTypeObservableProperty
import app.ui.fragment2.OneStopOrderStatusFragment
import jp.telrelia.app.R
import app.databinding.OrderStatusItemBinding as ViewOneStopShopOrderStatusApplicationStatusItemBinding
import app.databinding.SelectionRowBinding as ViewOneStopShopOrderStatusHeaderItemBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class OneStopOrderAdapter(
    private val callback: OneStopOrderStatusFragment
) : RecyclerView.Adapter<OneStopOrderAdapter.OrderViewHolder>() {

    var items: List<OneStopOrderListItem> by LayoutTypeObservableProperty(this)

    /**
     * Returning the layout id itself as the view type lets onCreateViewHolder inflate it directly,
     * with no separate mapping table to keep in sync.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OneStopOrderListItem.OrderItem -> R.layout.view_one_stop_shop_order_status_header_item
            is OneStopOrderListItem.ApplicationStatus -> R.layout.view_one_stop_shop_order_status_application_status_item
            is OneStopOrderListItem.EmptyItem -> R.layout.empty_layout
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is OneStopOrderListItem.OrderItem -> {
                // This cast relies on the view type chosen for this position in getItemViewType;
                // changing that mapping without this branch would make the cast fail.
                val binding = holder.binding as ViewOneStopShopOrderStatusHeaderItemBinding
                binding.setReview(item)
                binding.setCategory(callback)
                // Applies the new values immediately instead of on the next frame, so a recycled
                // view does not briefly show the previous row's data.
                binding.executePendingBindings()
            }
            is OneStopOrderListItem.ApplicationStatus -> {
                val binding = holder.binding as ViewOneStopShopOrderStatusApplicationStatusItemBinding
                binding.setAvatarModel(item)
                binding.setLabelModel(callback)
                binding.executePendingBindings()
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return OrderViewHolder(binding)
    }

    class OrderViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
