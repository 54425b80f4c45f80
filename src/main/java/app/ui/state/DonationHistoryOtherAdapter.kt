/*
 * Flattens each donation item into one to three rows and binds every row through the data binding
 * of its layout. Setting items, directly or by submitList, rebuilds the rows and redraws the list;
 * positions always index rows, not items.
 */
package app.ui.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PriceItemBinding
import app.databinding.SelectorBinding
import app.databinding.SingleStringBinding
import jp.telrelia.app.R
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface

/**
 * The detail of a donation made elsewhere, as the app's row bindings show it: its payment date and
 * amount (ScreenState.Content), its message and its note (each when it has one).
 */
class DonationHistoryOtherAdapter : RecyclerView.Adapter<DonationHistoryOtherAdapter.DetailHolder>() {

    class DetailHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var rows: List<ScreenState> = emptyList()

    /** The shown items; setting them shows their rows. */
    var items: List<OtherDonationHistoryListItemInterface> = emptyList()
        set(value) {
            field = value
            /**
             * For example, two items, the first with a message and a note, the second with
             * neither, give four rows: Content, Message, Note, Content.
             */
            rows = value.flatMap { item ->
                listOfNotNull(ScreenState.Content(item.paymentDate, item.paymentTotal),
                    item.message.takeUnless { it.isNullOrEmpty() }?.let { ScreenState.Message(it) },
                    item.note.takeUnless { it.isNullOrEmpty() }?.let { ScreenState.Note(it) })
            }
            /**
             * A full refresh, since the row count shifts whenever a message or note appears or
             * goes.
             */
            notifyDataSetChanged()
        }

    fun submitList(list: List<OtherDonationHistoryListItemInterface>) {
        items = list
    }

    override fun getItemCount(): Int = rows.size

    /**
     * The layout id is the view type, so onCreateViewHolder inflates it as is; any row not Content
     * or Message gets the note layout.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is ScreenState.Content -> R.layout.view_donation_history_other_detail_content_item
        is ScreenState.Message -> R.layout.view_donation_history_other_detail_message_item
        else -> R.layout.view_donation_history_other_detail_note_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DetailHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        when (val row = rows[position]) {
            is ScreenState.Content -> (holder.binding as PriceItemBinding).setPrice(row)
            is ScreenState.Message -> (holder.binding as SingleStringBinding).setItem(row)
            is ScreenState.Note -> (holder.binding as SelectorBinding).setSelection(row)
            else -> Unit
        }
        // Runs the pending bindings now, so the row shows its values before it is measured instead
        // of on the next frame.
        holder.binding.executePendingBindings()
    }
}
