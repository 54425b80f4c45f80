package app.ui.state

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface

/**
 * The detail of a donation made elsewhere: its payment date and amount, message and note.
 */
class DonationHistoryOtherAdapter :
    ListAdapter<OtherDonationHistoryListItemInterface, DonationHistoryOtherAdapter.DetailHolder>(SameOrder) {

    class DetailHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The shown items; setting them submits a new list. */
    var items: List<OtherDonationHistoryListItemInterface>
        get() = currentList
        set(value) = submitList(value)

    private object SameOrder : DiffUtil.ItemCallback<OtherDonationHistoryListItemInterface>() {
        override fun areItemsTheSame(a: OtherDonationHistoryListItemInterface, b: OtherDonationHistoryListItemInterface) =
            a.orderId == b.orderId

        override fun areContentsTheSame(a: OtherDonationHistoryListItemInterface, b: OtherDonationHistoryListItemInterface) =
            a == b
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = listOf(item.paymentDate, item.paymentTotal.toString(), item.message, item.note)
            .joinToString("\n")
    }
}
