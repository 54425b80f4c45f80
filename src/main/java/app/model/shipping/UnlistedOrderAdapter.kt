/*
 * Feeds a list of per-month entries to a BaseAdapter-backed view. Each row shows a year, a month
 * and an order count, drawn in a highlight color when the entry is selected. Callers assign items
 * directly; countSelected reports how many entries are currently selected. Each row's click is
 * handled by a ZenneRoClickListener built from this adapter and that row's entry.
 */
package app.model.shipping

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.calendar.listeners.DeliveryCalendarDialogFragment
import jp.telrelia.app.R

class UnlistedOrderAdapter(
    val context: Context,
    val listener: DeliveryCalendarDialogFragment
) : BaseAdapter() {

    /**
     * Replaced wholesale by callers. Setting it sends no change notification from this class.
     */
    var items: List<ZenneRoSearchByMonthViewItem> = emptyList()

    fun countSelected(): Int {
        return items.count { it.selected }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Row ids are just positions, so they are not stable across list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val item = items[position]
        val context = this.context

        // A recycled convertView keeps whatever text, colors, background and listener it had
        // before. That is why every branch below writes each of them again rather than only
        // changing what differs.
        val view = convertView ?: run {
            LayoutInflater
                .from(context)
                .inflate(R.layout.unlisted_order_count_item, parent, false)
        }

        // Each lookup uses ?.let, so a layout lacking that id is skipped instead of failing.
        view.findViewById<TextView>(R.id.unlistedOrderYear)?.let { label ->
            label.text = String.format(
                label.context.getString(R.string.unlisted_order_month_year),
                item.year
            )
            if (item.selected) {
                label.setTextColor(
                    ContextCompat.getColor(label.context, R.color.unread_item_color)
                )
            } else {
                label.setTextColor(
                    ContextCompat.getColor(label.context, R.color.text_clear_background_color)
                )
            }
        }
        view.findViewById<TextView>(R.id.unlistedOrderMonth)?.let { label ->
            label.text = String.format(
                label.context.getString(R.string.unlisted_order_month),
                item.month
            )
            if (item.selected) {
                label.setTextColor(
                    ContextCompat.getColor(label.context, R.color.unread_item_color)
                )
            } else {
                label.setTextColor(
                    ContextCompat.getColor(label.context, R.color.text_clear_background_color)
                )
            }
        }
        // A count of zero uses a separate fixed string instead of the count format. When
        // unselected, a zero count is drawn in the hint color; selection overrides that with the
        // highlight color.
        view.findViewById<TextView>(R.id.unlistedOrderCount)?.let { label ->
            val text = if (item.itemCount == 0) {
                label.context.getString(R.string.unlisted_order_zero)
            } else {
                String.format(
                    label.context.getString(R.string.unlisted_order_count),
                    item.itemCount
                )
            }
            label.text = text
            if (item.selected) {
                label.setTextColor(
                    ContextCompat.getColor(label.context, R.color.unread_item_color)
                )
            } else {
                if (item.itemCount == 0) {
                    label.setTextColor(
                        ContextCompat.getColor(label.context, R.color.text_hint_color)
                    )
                } else {
                    label.setTextColor(
                        ContextCompat.getColor(label.context, R.color.text_clear_background_color)
                    )
                }
            }
        }
        // The icon tint depends only on the count, never on selection: the hint color for zero,
        // the highlight color otherwise.
        view.findViewById<ImageView>(R.id.unlistedOrderImage)?.let { imageView ->
            if (item.itemCount == 0) {
                val color = ContextCompat.getColor(imageView.context, R.color.text_hint_color)
                imageView.imageTintList = ColorStateList.valueOf(color)
            } else {
                val color = ContextCompat.getColor(imageView.context, R.color.unread_item_color)
                imageView.imageTintList = ColorStateList.valueOf(color)
            }
        }
        // The background drawable is the one visual that signals selection for the whole row, so
        // it is set on every bind for the same recycling reason.
        val bg = if (item.selected)
            ContextCompat.getDrawable(
                context,
                R.drawable.search_by_month_item_bg_selected
            )
        else
            ContextCompat.getDrawable(context, R.drawable.search_by_month_item_not_selected)
        view.background = bg
        // A new listener is set on each bind, so the row reports the entry at its current position
        // rather than the one it held before recycling.
        view.setOnClickListener(ZenneRoClickListener(this, 0, item))
        return view
    }
}
