/*
 * Drives a RecyclerView of unlisted orders whose rows are UnlistedItem values, with each item's
 * viewType() doubling as the RecyclerView view type. submitItems builds the list, adding a
 * placeholder row when there are no orders and a trailing paging or show-more row. It then assigns
 * items, and the delegated property diffs the old and new lists and applies the result to this
 * adapter. onCreateViewHolder maps each view type to a data-binding layout and holder.
 * onBindViewHolder fills only the order and show-more rows, passing the dialog presenter into
 * their bindings.
 */
package app.model.shipping

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.calendar.listeners.UnlistedOrderDialog
import app.databinding.BaseFlagBinding
import app.databinding.CountBinding
import app.databinding.SimpleItemBinding
import app.databinding.UnlistedOrderBinding
import jp.telrelia.app.R

class ZenneRoUnlistedAdapter(
        context: Context,
        private val presenter: UnlistedOrderDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Every assignment, including the one in submitItems, runs
     * ItemsObservableProperty.afterChange. That diffs the previous list against the new one and
     * applies the difference to this adapter. The list starts empty.
     */
    var items by ItemsObservableProperty(this)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the item's resource id, which onCreateViewHolder must recognise. A new UnlistedItem
     * kind needs a matching branch there, or holder creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Only order and show-more rows carry data; placeholder and paging holders fall through
        // unbound. The casts hold because each holder was created for the view type reported by
        // the item at that position.
        when (holder) {
            is UnlistedOrderViewHolder -> bindInternal(holder, item as UnlistedItem.OrderItem)
            is ShowMoreViewHolder -> bindInternal(holder, item as UnlistedItem.ShowMoreItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.id.shipping_calendar_unlisted_order -> {
                val binding = DataBindingUtil.inflate<UnlistedOrderBinding>(
                    inflater,
                    R.layout.unlisted_order,
                    parent,
                    false
                )
                UnlistedOrderViewHolder(binding, presenter)
            }
            R.id.shipping_calendar_unlisted_show_more -> {
                val binding = DataBindingUtil.inflate<CountBinding>(
                    inflater,
                    R.layout.count,
                    parent,
                    false
                )
                ShowMoreViewHolder(binding, presenter)
            }
            R.id.shipping_calendar_unlisted_no_order -> {
                val binding = DataBindingUtil.inflate<BaseFlagBinding>(
                    inflater,
                    R.layout.view_calendar_unlisted_no_order_cell_item,
                    parent,
                    false
                )
                NoOrderViewHolder(binding)
            }
            R.id.shipping_calendar_unlisted_paging -> {
                val binding = SimpleItemBinding.inflate(inflater, parent, false)
                PagingViewHolder(binding)
            }
            else -> {
                // Reached for any view type not produced by the four UnlistedItem kinds.
                throw IllegalArgumentException("ViewType error.")
            }
        }
    }

    /**
     * No orders, paging false and leftCount 4 give [NoOrderItem, ShowMoreItem(4)]. Three orders,
     * paging true and leftCount 10 give the three orders then PagingItem, with leftCount ignored.
     * Three orders, paging false and leftCount 0 give just the three orders.
     */
    fun submitItems(
            items: List<UnlistedItem>,
            leftCount: Int,
            paging: Boolean
    ) {
        val newItems = mutableListOf<UnlistedItem>()
        if (items.isEmpty()) {
            newItems.add(UnlistedItem.NoOrderItem)
        } else {
            newItems.addAll(items)
        }
        // Paging takes precedence, so the paging row and the show-more row never appear together.
        if (paging) {
            newItems.add(UnlistedItem.PagingItem)
        } else {
            if (leftCount > 0) {
                newItems.add(UnlistedItem.ShowMoreItem(leftCount))
            }
        }
        // Assigning a fresh list triggers the diff against the previous one through the delegate.
        this.items = newItems
    }

    private fun bindInternal(holder: UnlistedOrderViewHolder, item: UnlistedItem.OrderItem) {

        val context = holder.itemView.context

        holder.binding.apply {
            // The binding variable named date receives the presenter, not a date value.
            date = holder.presenter

            val order = item.order
            this.order = order

            // When detail transition is enabled, the whole product name is underlined. Any other
            // value shows plain text.
            productName.text = when (order.enableProductDetailTransition) {
                true -> {
                    SpannableString(order.productName).apply {
                        val underLine = UnderlineSpan()
                        setSpan(
                                underLine, 0, order.productName.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                else -> {
                    order.productName
                }
            }

            // The delivered state is detected by comparing the status text with a localized string
            // resource. The status must therefore arrive in exactly that resource's wording for
            // the delivered colors to apply.
            val delived = order.deliveryStatus == context.getString(R.string.delived)
            if (delived) {
                deliveryStatus.setBackgroundColor(
                        context.getColor(R.color.delivered_status_background_color)
                )
                deliveryStatus.setTextColor(
                        context.getColor(R.color.white)
                )
            } else {
                deliveryStatus.setBackgroundColor(
                        context.getColor(R.color.item_loaded_background_color)
                )
                deliveryStatus.setTextColor(
                        context.getColor(R.color.unread_item_color)
                )
            }

            val value = order.delivSelectTime

            // Without a selected delivery time, the row is hidden with GONE so it takes no space.
            // A recycled holder is made visible again whenever a value is present.
            if (value != null) {
                val label = context.getString(R.string.delivery_time_unlisted)
                deliveryTimeName.text = UnlistedOrderViewHolder.boldSpannable(value, label)
                deliveryTimeName.visibility = View.VISIBLE
            } else {
                deliveryTimeName.visibility = View.GONE
            }

            val expect = order.announceDate
            val expectLabel = context.getString(R.string.expect_delivery_date)
            deliveryDateText.text = UnlistedOrderViewHolder.boldSpannable(expect, expectLabel)

            // The checks run in order: shippingType 2, then 3, then the mailbox flag. An order
            // with shippingType 2 and postMailboxFlg true shows the branch-wait text. When nothing
            // matches, the text is empty.
            val deliveryText = when {
                order.shippingType == 2 -> {
                    deliveryType.resources.getString(R.string.branchWait)
                }

                order.shippingType == 3 -> {
                    deliveryType.resources.getString(R.string.deliveredOutside)
                }

                order.postMailboxFlg == true -> {
                    deliveryType.resources.getString(R.string.send_by_mail)
                }

                else -> {
                    ""
                }
            }

            // Uses the same condition order as the text above, so label and tint stay paired; keep
            // both blocks in step when adding a case. It stays null when nothing matches, which
            // clears any tint left on a recycled holder.
            var shippingOrPostMailBox: ColorStateList? = null
            when {
                order.shippingType == 2 -> {
                    shippingOrPostMailBox = ColorStateList
                            .valueOf(deliveryType.resources.getColor(R.color.deliveryType2, null))
                }

                order.shippingType == 3 -> {
                    shippingOrPostMailBox = ColorStateList
                            .valueOf(deliveryType.resources.getColor(R.color.deliveryType1, null))
                }

                order.postMailboxFlg == true -> {
                    shippingOrPostMailBox = ColorStateList
                            .valueOf(deliveryType.resources.getColor(R.color.deliveryType3, null))
                }
            }

            deliveryType.apply {
                text = deliveryText
                backgroundTintList = shippingOrPostMailBox
            }
        }
    }

    private fun bindInternal(holder: ShowMoreViewHolder, item: UnlistedItem.ShowMoreItem) {
        holder.binding.apply {
            // The presenter goes into the binding's choice variable, and the remaining count into
            // countValue.
            choice = holder.presenter
            countValue = item.leftCount
        }
    }

    /**
     * Holds the paging row; onBindViewHolder binds nothing into it. Its equality and hash rest on
     * the binding alone.
     */
    class PagingViewHolder(
            val binding: SimpleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        override fun equals(
                other: Any?
        ): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PagingViewHolder) {
                return false
            }
            if (binding != other.binding) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return binding.hashCode()
        }

        override fun toString(): String {
            val description = "ZenneRoUnlistedPagingViewHolder(binding=$binding)"
            return description
        }
    }

    class UnlistedOrderViewHolder(
            val binding: UnlistedOrderBinding,
            val presenter: UnlistedOrderDialog
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            // Label followed by the value, with the label part in bold.
            fun boldSpannable(value: String, label: String): SpannableString {
                val source = "$label$value"
                val spannableString = SpannableString(source)
                // The bold span covers indices 0 until label.length. For example, label "Time: "
                // and value "9-12" give source "Time: 9-12", with characters 0 to 5 bold.
                spannableString.setSpan(
                        StyleSpan(Typeface.BOLD), 0,
                        label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return spannableString
            }
        }
    }

    class ShowMoreViewHolder(
            val binding: CountBinding,
            val presenter: UnlistedOrderDialog
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Two show-more holders are equal only when both the binding and the presenter are equal.
         */
        override fun equals(
                other: Any?
        ): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShowMoreViewHolder) {
                return false
            }
            if (binding != other.binding) {
                return false
            }
            if (presenter != other.presenter) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the two fields with the usual multiplier of 31, matching the two field
            // checks in equals.
            var result = binding.hashCode()
            result = 31 * result + presenter.hashCode()
            return result
        }

        override fun toString(): String {
            val description =
                    "ZenneRoUnlistedShowMoreViewHolder(binding=$binding, presenter=$presenter)"
            return description
        }
    }

    /**
     * Holds the placeholder layout shown when submitItems receives no orders; nothing is bound
     * into it.
     */
    class NoOrderViewHolder(
            val binding: BaseFlagBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        override fun equals(
                other: Any?
        ): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NoOrderViewHolder) {
                return false
            }
            if (binding != other.binding) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return binding.hashCode()
        }

        override fun toString(): String {
            val description =
                    "ZenneRoUnlistedNoOrderViewHolder(binding=$binding)"
            return description
        }
    }
}
