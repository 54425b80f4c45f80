package app.review.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.ScreenItem
import app.databinding.ReviewFormItemBinding
import app.form.ReviewFormItemModel
import app.reviewform.ReviewFormRow
import jp.telrelia.app.R

/**
 * The review posting confirmation list: the reviewed product (shop and product name), then each form item's row
 * (view_review_posting_confirmation_form_item: its title over the value entered for it).
 */
class ReviewConfirmationAdapter : RecyclerView.Adapter<ReviewConfirmationAdapter.RowHolder>() {

    class RowHolder(val view: View, val binding: ReviewFormItemBinding?) : RecyclerView.ViewHolder(view)

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is ReviewFormRow.Input) R.layout.view_review_posting_confirmation_form_item else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        if (viewType == 0) RowHolder(TextView(parent.context), null)
        else DataBindingUtil.inflate<ReviewFormItemBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            .let { RowHolder(it.root, it) }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val item = items[position]) {
            is ScreenItem.ReviewProductItem -> (holder.view as TextView).text = "${item.product.shopName} ${item.product.name}"
            is ReviewFormRow.Input -> holder.binding?.run {
                setListener(ReviewFormItemModel(item.item, item.value))
                executePendingBindings()
            }
            else -> (holder.view as? TextView)?.text = ""
        }
    }
}
