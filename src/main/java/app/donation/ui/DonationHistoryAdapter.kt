package app.donation.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import donation.ui.DonationHistoryItem
import donation.ui.DonationHistoryPresenter
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.util.DiffUtilAvailable

/**
 * Rows of a donation history list (Telrelia, ticket and other donations). Taps go to [presenter].
 * A Telrelia row is the app's row binding (DonationHistoryItemBinding): amount, dates, image,
 * status, its order link and its receipt button; an other donation is its row binding (ItemDetailBinding2): message,
 * note, date and amount; a ticket is a plain row.
 */
class DonationHistoryAdapter(
    val disposables: CompositeDisposable,
    val presenter: DonationHistoryPresenter
) : RecyclerView.Adapter<DonationHistoryAdapter.RowHolder>() {

    open class RowHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    class PlainHolder(val row: LinearLayout, val text: TextView) : RowHolder(row)

    class TelreliaHolder(val binding: app.databinding.ArticleItemBinding2) : RowHolder(binding.root)

    class OtherHolder(val binding: app.databinding.ItemDetailBinding2) : RowHolder(binding.root)

    var items: List<DonationHistoryItem> = emptyList()
        set(value) {
            val diff = DiffUtilAvailable.calculateDiff(field, value)
            field = value
            diff.dispatchUpdatesTo(this)
        }

    /** The rows the user has checked, as the history screen reports them. */
    val selectedItems: BehaviorRelay<Set<Any>> = BehaviorRelay.createDefault(emptySet())

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is DonationHistoryItem.TelreliaDonationHistoryItem -> 1
        is DonationHistoryItem.OtherDonationHistoryItem -> 2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        if (viewType == 1) return TelreliaHolder(androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context),
            jp.telrelia.app.R.layout.view_donation_history_list_telrelia_donation_history_item, parent, false))
        if (viewType == 2) return OtherHolder(androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context),
            jp.telrelia.app.R.layout.view_donation_history_list_other_donation_history_item, parent, false))
        val row = LinearLayout(parent.context).apply { id = jp.telrelia.app.R.id.history_row }
        val text = TextView(parent.context)
        row.addView(text)
        return PlainHolder(row, text)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        if (holder is TelreliaHolder) {
            item as DonationHistoryItem.TelreliaDonationHistoryItem
            val received = item.donationHistory.deliveryReceiptCheckFlg
            holder.binding.setArticle(item)
            holder.binding.setUser(presenter)
            holder.binding.setIsFavorite(received)
            // The receipt button marks the gift received, or takes the mark back.
            holder.binding.receiptCheckButton.setOnClickListener { presenter.updateDeliveryStatus(item, !received) }
            holder.binding.executePendingBindings()
            return
        }
        if (holder is OtherHolder) {
            holder.binding.setItem(item as DonationHistoryItem.OtherDonationHistoryItem)
            holder.binding.setModel(presenter)
            holder.binding.executePendingBindings()
            return
        }
        holder as PlainHolder
        holder.row.setOnClickListener(null)
        when (item) {
            is DonationHistoryItem.TicketDonationHistoryItem -> {
                holder.text.text = "${item.donationHistory.shopName} ${item.donationHistory.paymentTotal}"
                holder.row.setOnClickListener { presenter.onOrderDetailClicked(item) }
            }
            else -> holder.text.text = ""
        }
    }
}
