package app.review.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.ScreenItem
import app.reviewform.ReviewFormRow

/**
 * The review posting confirmation list: the reviewed product (shop and product name), then each form item's title
 * with the value entered for it.
 */
class ReviewConfirmationAdapter : RecyclerView.Adapter<ReviewConfirmationAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.text.text = when (item) {
            is ScreenItem.ReviewProductItem -> "${item.product.shopName} ${item.product.name}"
            is ReviewFormRow.Input -> "${holder.text.context.getString(item.item.titleResId)}: ${item.value}"
            else -> ""
        }
    }
}
