/*
 * Shows a mixed list of rows in a RecyclerView through data binding. Each row's layout id doubles
 * as its view type, so onCreateViewHolder inflates whichever layout getItemViewType picked.
 * onBindViewHolder then casts the binding to the class that matches the item's type. Setting items
 * redraws the whole list.
 */
package app.review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.ScreenItem
import app.databinding.ReviewFormItemBinding
import app.databinding.SelectionBinding
import app.form.ReviewFormItemModel
import app.reviewform.ReviewFormRow
import jp.telrelia.app.R

/**
 * The review posting confirmation list: the reviewed product (view_review_posting_confirmation_product_item), then
 * each form item's row (view_review_posting_confirmation_form_item: its title over the value entered for it).
 */
class ReviewConfirmationAdapter : RecyclerView.Adapter<ReviewConfirmationAdapter.RowHolder>() {

    /**
     * Keeps the row's binding, so binding a row sets its variables without looking up views.
     */
    class RowHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            /**
             * No diff is computed, so every row is rebound, even when only one item changed.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a ReviewFormRow.Input gets the product layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is ReviewFormRow.Input) R.layout.view_review_posting_confirmation_form_item
        else R.layout.view_review_posting_confirmation_product_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Each cast must match the layout that getItemViewType chose for this position. An item of
        // neither type is left with no variable set.
        when (val item = items[position]) {
            is ScreenItem.ReviewProductItem -> (holder.binding as SelectionBinding).setSelection(item)
            is ReviewFormRow.Input -> (holder.binding as ReviewFormItemBinding).setListener(ReviewFormItemModel(item.item, item.value))
        }
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings()
    }
}
