/*
 * Shows one month's orders as a nested list inside a month cell of ZenneRoAnnualAdapter, which
 * creates one instance per month and fills it through setItems. VerticalItemsObserver diffs each
 * new list and sends the updates here. Order cells get their order and the presenter bound; paging
 * cells inflate an empty layout and receive no data.
 */
package app.model.shipping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyBinding2
import app.databinding.ShippingOrderBinding
import jp.telrelia.app.R
import androidx.databinding.DataBindingUtil
import app.model.shipping.ZenneRoAnnualViewItem.ZenneRoMonthOrderViewItem
import app.calendar.listeners.AnnualCalendarFragment

class ZenneRoVerticalAdapter(
    private val presenter: AnnualCalendarFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty and sends every diff to this adapter.
     */
    private val itemsDelegate = VerticalItemsObserver(this)

    /**
     * Renames the generated setter on the JVM so it does not clash with the public setItems(List)
     * below, which would otherwise have the same JVM signature.
     */
    @set:JvmName("assignItems")
    private var items by itemsDelegate

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        // Paging holders bind nothing; the cast assumes the order view type comes only from
        // ZenneRoMonthOrderViewItem.
        if (holder is OrderViewHolder) {
            val viewItem: ZenneRoMonthOrderViewItem = item as ZenneRoMonthOrderViewItem
            holder.binding.order = viewItem.order
            holder.binding.date = holder.presenter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when (itemViewType) {
            R.id.view_type_shipping_calendar_month_order -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    DataBindingUtil.inflate<ShippingOrderBinding>(
                        inflater,
                        R.layout.shipping_order,
                        parent,
                        false,
                        null
                    )
                OrderViewHolder(binding, presenter = presenter)
            }
            R.id.view_type_shipping_paging -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    DataBindingUtil.inflate<EmptyBinding2>(
                        inflater,
                        R.layout.empty,
                        parent,
                        false,
                        null
                    )
                ZenneRoPagingVerticalViewHolder(binding)
            }
            else -> {
                // ZenneRoMonthViewItem's view type is not handled here, so month rows must not be
                // passed into this list.
                throw IllegalArgumentException("ViewType error.")
            }
        }
    }

    //**********************************************************************************************
    // NestType2
    //**********************************************************************************************
    class OrderViewHolder(
        val binding: ShippingOrderBinding,
        val presenter: AnnualCalendarFragment
    ) : RecyclerView.ViewHolder(binding.root)

    //**********************************************************************************************
    // NestType2 ViewHolder
    //**********************************************************************************************
    data class ZenneRoPagingVerticalViewHolder(val binding: EmptyBinding2) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the whole list; the observer diffs it against the previous list before any cell is
     * updated.
     */
    fun setItems(set: List<ZenneRoAnnualViewItem>) {
        items = set
    }
}
