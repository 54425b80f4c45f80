package app.donation.ui

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import donation.ui.DonationHistoryItem
import donation.ui.DonationHistoryPresenter
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.util.DiffUtilAvailable

/**
 * Rows of a donation history list (Telrelia, ticket and other donations). Taps go to [presenter];
 * a Telrelia row that can be confirmed carries a "received" check box.
 */
class DonationHistoryAdapter(
    val disposables: CompositeDisposable,
    val presenter: DonationHistoryPresenter
) : RecyclerView.Adapter<DonationHistoryAdapter.RowHolder>() {

    class RowHolder(val row: LinearLayout, val text: TextView, val check: CheckBox) : RecyclerView.ViewHolder(row)

    var items: List<DonationHistoryItem> = emptyList()
        set(value) {
            val diff = DiffUtilAvailable.calculateDiff(field, value)
            field = value
            diff.dispatchUpdatesTo(this)
        }

    /** The rows the user has checked, as the history screen reports them. */
    val selectedItems: BehaviorRelay<Set<Any>> = BehaviorRelay.createDefault(emptySet())

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(parent.context).apply { id = jp.telrelia.app.R.id.history_row }
        val text = TextView(parent.context)
        val check = CheckBox(parent.context).apply { id = jp.telrelia.app.R.id.history_received_check }
        row.addView(text)
        row.addView(check)
        return RowHolder(row, text, check)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.check.setOnCheckedChangeListener(null)
        holder.check.visibility = android.view.View.GONE
        holder.row.setOnClickListener(null)
        when (item) {
            is DonationHistoryItem.TelreliaDonationHistoryItem -> {
                val history = item.donationHistory
                holder.text.text = "${history.shopName} ${history.productName} ${history.paymentTotal} ${item.getDeliveryStatusText(holder.row.context, history.deliveryReceiptCheckFlg)}"
                holder.row.setOnClickListener { presenter.onOrderClicked(item) }
                if (history.deliveryReceiptCheckTarget) {
                    holder.check.visibility = android.view.View.VISIBLE
                    holder.check.isChecked = history.deliveryReceiptCheckFlg
                    holder.check.setOnCheckedChangeListener { _, checked -> presenter.updateDeliveryStatus(item, checked) }
                }
            }
            is DonationHistoryItem.TicketDonationHistoryItem -> {
                holder.text.text = "${item.donationHistory.shopName} ${item.donationHistory.paymentTotal}"
                holder.row.setOnClickListener { presenter.onOrderDetailClicked(item) }
            }
            is DonationHistoryItem.OtherDonationHistoryItem -> {
                holder.text.text = "${item.donationHistory.paymentDate} ${item.donationHistory.paymentTotal}"
                holder.row.setOnClickListener { presenter.onItemClick(item) }
            }
            else -> holder.text.text = ""
        }
    }
}
