/*
 * Shows the annual shipping calendar as one cell per month, each cell holding a nested horizontal
 * list of that month's orders. Assigning items runs a diff through ItemsObserver. Binding a month
 * cell reuses or creates a ZenneRoVerticalAdapter cached by year and month, feeds it the month's
 * orders and attaches a new MonthScrollListener that loads further pages. Binding also sets the
 * underlined title and the count text, and decides whether the empty-month notice shows. Paging
 * cells are created but receive no data on bind.
 */
package app.model.shipping

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleItemBinding
import app.databinding.TextRecyclerBinding
import jp.telrelia.app.R
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import androidx.databinding.DataBindingUtil
import app.model.shipping.ZenneRoAnnualViewItem.ZenneRoMonthOrderViewItem
import app.model.shipping.ZenneRoAnnualViewItem.ZenneRoMonthViewItem
import app.calendar.listeners.AnnualCalendarFragment
import textformat.CalendarTextFormatter

/**
 * 今後の配送年間カレンダー
 * のRecyclerViewにリストを表示する際に使用するアダプター
 * @property presenter プレゼンター
 */
class ZenneRoAnnualAdapter(
    context: Context,
    private val presenter: AnnualCalendarFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * MonthViewHolderに
     * 紐づくShippingCalendarVerticalAdapterの管理用 map
     */
    private val adaptersByMonth = mutableMapOf<YearMonth, ZenneRoVerticalAdapter>()

    /**
     * Starts with an empty list and holds this adapter, so every diff is sent back here.
     */
    private val itemsDelegate = ItemsObserver(this)

    /**
     * Only assigning a new list triggers the diff; mutating the current list would not.
     * getItemCount and binding always read the latest assigned list.
     */
    var items by itemsDelegate

    // Variable End

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    // ViewHolderの初期化
    // ItemViewType毎にViewデータを変更する
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        // Paging holders fall through and stay unbound; the cast below relies on the month view
        // type being produced only by ZenneRoMonthViewItem.
        if (holder is MonthViewHolder) {
            val viewItem: ZenneRoMonthViewItem = item as ZenneRoMonthViewItem
            val year = viewItem.year
            val month = viewItem.month
            val yearMonth = YearMonth.of(year, month)
            // One adapter per YearMonth outlives view recycling, so when a month is bound again
            // its new orders are diffed against what it showed before instead of starting from
            // empty.
            var adapter = adaptersByMonth[yearMonth]
            if (adapter == null) {
                adapter = ZenneRoVerticalAdapter(presenter = presenter)
                adaptersByMonth[yearMonth] = adapter
            }

            // Position 0 never gets the header; combined with month == 1 below, enabled is true
            // only for a January cell that is not first in the list.
            val showHeader = position > 0

            // タイトル・件数表示

            val context = holder.itemView.context

            // タイトルの文字修飾
            val endOfTitle = context.getString(R.string.end)

            val text = context.getString(R.string.month_s, month)

            // The underline spans the whole formatted title, from index 0 to its length.
            val underLine = SpannableString(text)
            underLine.setSpan(
                UnderlineSpan(),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.binding.textTitle.text = underLine

            // 件数の文字修飾
            CalendarTextFormatter.setCountText(
                holder.binding.receivedCountText,
                viewItem.receivedCount,
                viewItem.totalCount,
                endOfTitle
            )

            // OrderItemsの初期化
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            holder.binding.recyclerView.layoutManager = layoutManager
            holder.binding.recyclerView.adapter = adapter

            val monthItemList: List<ZenneRoMonthOrderViewItem> = viewItem.orderItemList.map {
                ZenneRoMonthOrderViewItem(order = it)
            }
            // Goes through VerticalItemsObserver, so only the order cells that differ from the
            // month's previous list are updated.
            adapter.setItems(monthItemList.toList())

            // Recycled holders keep listeners from earlier binds; clearing them first leaves only
            // the listener for this viewItem, so scrolling pages the month currently shown.
            holder.binding.recyclerView.clearOnScrollListeners()
            holder.binding.recyclerView.addOnScrollListener(
                MonthScrollListener(
                    orderAdapter = adapter,
                    holder = holder,
                    viewItem = viewItem
                )
            )
            holder.binding.page = year
            holder.binding.count = month
            holder.binding.enabled =
                (showHeader && month == 1)

            // 今日から1年先までの月（当月は21日以降を除く）で、注文が無い場合に表示する
            val today = LocalDate.now()
            val currentYear = today.year
            var showEmpty = false
            // Example: on day 25 of month 5 in year Y, month 5 of Y is excluded because the day is
            // not below 21. Months 6–12 of Y and months 1–5 of Y+1 qualify. Months 6–12 of Y+1 and
            // any year before Y do not.
            if (year >= currentYear) {
                val currentMonth = today.monthValue
                if ((year != currentYear || month >= currentMonth) &&
                    (year != currentYear || month != currentMonth || today.dayOfMonth < 21)
                ) {
                    val nextYear = currentYear + 1
                    if ((year != nextYear || month <= currentMonth) && year <= nextYear) {
                        showEmpty = viewItem.orderItemList.isEmpty()
                    }
                }
            }
            // True only when the month falls inside that window and orderItemList is empty.
            holder.binding.visible = showEmpty
            holder.binding.date = holder.presenter
        }
    }

    /**
     * View types must match the getViewType values of ZenneRoAnnualViewItem. Any other
     * type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when (itemViewType) {
            R.id.view_type_shipping_calendar_month -> {
                val binding = DataBindingUtil.inflate<TextRecyclerBinding>(
                    inflater,
                    R.layout.text_recycler,
                    parent,
                    false,
                    null
                )
                MonthViewHolder(binding, presenter)
            }
            R.id.view_type_shipping_paging -> {
                val binding = SimpleItemBinding.inflate(inflater, parent)
                ZenneRoPagingViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("ViewType error.")
            }
        }
    }

    //**********************************************************************************************
    // NestType1
    //**********************************************************************************************
    class MonthViewHolder(
        val binding: TextRecyclerBinding,
        val presenter: AnnualCalendarFragment
    ) : RecyclerView.ViewHolder(binding.root)

    //**********************************************************************************************
    // NestType1 ViewHolder
    //**********************************************************************************************
    data class ZenneRoPagingViewHolder(val binding: SimpleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
