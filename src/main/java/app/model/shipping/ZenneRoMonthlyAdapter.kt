/*
 * RecyclerView adapter for one month of orders, plus search, divider, spacer, empty and paging
 * rows. Assigning items runs a diff through ItemsChangeObserver, so callers replace the whole list
 * instead of calling notify methods. notifyItemsChanged rebuilds the trailing paging row from
 * isNextOver. Each item's viewType is a resource id that selects its holder in onCreateViewHolder.
 * onBindViewHolder fills order rows with a status-dependent caption and a month bar whose start
 * and end are fractions of the month's days, computed with the OrderViewHolder companion helpers.
 * Search rows get their item and the fragment, and the other rows are not bound.
 */
package app.model.shipping

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.listeners.MonthlyCalendarFragment
import app.databinding.ConstraintItemBinding
import app.databinding.ItemSpacerBinding as DividerBinding
import app.databinding.IconBindingImpl as EmptyBinding
import app.databinding.ZenneRoItemBinding
import app.databinding.SimpleItemBinding
import app.databinding.EmptyBinding3 as SpacerBinding
import jp.telrelia.app.R
import jp.telrelia.app.ui.zennero.adapter.DeliveryCalendarStatus
import app.model.shipping.ZenneRoMonthlyAdapter.OrderViewHolder.Companion.formatDate
import app.model.shipping.ZenneRoMonthlyAdapter.OrderViewHolder.Companion.layoutHighlight
import app.model.shipping.ZenneRoMonthlyAdapter.OrderViewHolder.Companion.parseDate
import app.model.shipping.ZenneRoMonthlyAdapter.OrderViewHolder.Companion.setSmallParenText
import app.model.shipping.ZenneRoMonthlyViewItem.ZenneRoOrderViewItem
import app.model.shipping.ZenneRoMonthlyViewItem.ZenneRoSearchViewItem
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.ResolverStyle
import org.threeten.bp.temporal.TemporalAdjusters
import java.util.regex.Pattern

class ZenneRoMonthlyAdapter(context: Context, private val presenter: MonthlyCalendarFragment):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        /**
         * Starts as the empty list held by ItemsChangeObserver. Every assignment, including the
         * one made by notifyItemsChanged, dispatches diff updates to this adapter.
         */
        var items: List<ZenneRoMonthlyViewItem> by ItemsChangeObserver(this)

        /** Set when the month has more orders than the rows shown; notifyItemsChanged then adds the paging row. */
        var isNextOver = false

        /** Adds or drops the trailing paging row to match isNextOver. */
        fun notifyItemsChanged() {
            // Any existing paging row is removed first, so the list keeps at most one paging row
            // and it is always last. For example, [order, order, paging] with isNextOver false
            // becomes [order, order].
            val rows = items.filter { it !is ZenneRoMonthlyViewItem.PagingViewItem }
            items = if (isNextOver) rows + ZenneRoMonthlyViewItem.PagingViewItem else rows
        }

        override fun getItemCount(): Int {
            return items.count()
        }

        override fun getItemViewType(position: Int): Int {
            // These ids must match the branches in onCreateViewHolder, otherwise creating the
            // holder throws.
            return items[position].viewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            val item = items[i]
            // Divider, spacer, no-item and paging holders match neither branch and are left
            // unbound.
            when(holder) {
                is OrderViewHolder -> {
                    // A position whose type is order must hold a ZenneRoOrderViewItem, otherwise
                    // this cast throws.
                    item as ZenneRoOrderViewItem
                    
                    val context = holder.itemView.context
                    
                    val binding = holder.binding
                    binding.order = item.order
                    binding.status = holder.presenter
                    
                    // This is a when expression with no else branch, so it compiles only while
                    // these four cases cover every DeliveryCalendarStatus value. A missing date
                    // becomes "", which formatDate shows as "---".
                    val text = when (item.order.delivCalendarStatus) {
                        DeliveryCalendarStatus.Dispatched,
                        DeliveryCalendarStatus.Delivered -> {
                            val date = formatDate(item.order.pickupDate ?: "")
                            context.getString(R.string.delivery_calendar_set_shipping_date, date)
                        }
                        DeliveryCalendarStatus.DispatchDateHasScheduled -> {
                            val dateFrom = formatDate(item.order.tempScheduledDateFrom ?: "")
                            val dateTo = formatDate(item.order.tempScheduledDateTo ?: "")
                            context.getString(R.string.delivery_calendar_hopeful_date_has_scheduled, dateFrom, dateTo)
                        }
                        DeliveryCalendarStatus.DeliveryDateHasScheduled -> {
                            val date = formatDate(item.order.delivSelectDate ?: "")
                            context.getString(R.string.delivery_calendar_shipping_has_scheduled, date)
                        }
                        DeliveryCalendarStatus.NotDispatched -> {
                            val dateFrom = formatDate(item.order.tempScheduledDateFrom ?: "")
                            val dateTo = formatDate(item.order.tempScheduledDateTo ?: "")
                            context.getString(R.string.delivery_calendar_scheduled_shipping_n_o_t_dispatched, dateFrom, dateTo)
                        }
                    }
                    // Parenthesized parts such as the weekday that formatDate adds, as in
                    // "4/5(土)", are drawn at 8sp.
                    setSmallParenText(binding.dateView, text)
                    // Only delivered orders have their titleView text replaced with the completion
                    // date.
                    if (item.order.delivCalendarStatus == DeliveryCalendarStatus.Delivered) {
                        val dateTo = formatDate(item.order.delivCompleteDate ?: "")
                        setSmallParenText(binding.titleView, context.getString(R.string.shipping_delivered_date, dateTo))
                    }
                    
                    // Despite its name, today is the first day of the item's month, not the
                    // current date. For February 2024 the month has 29 days, so each day is 1/29,
                    // about 0.0345 of the bar.
                    val today = LocalDate.of(item.year, item.month, 1)
                    val daysOfMonth = today.lengthOfMonth()
                    val dayOfMonthProgressUnit = 1f / daysOfMonth
                    binding.barPercent = dayOfMonthProgressUnit

                    val barPadding = context.resources.run { getDimension(R.dimen.bar_padding) + getDimension(R.dimen.bar_border) }
                    val barWidth = context.resources.run { getDimension(R.dimen.bar_width) }
                    
                    // The usable bar width is the screen width minus padding, border and two bar
                    // widths. For example, 1080 px − (48 + 2 × 100) = 832 px.
                    val barAreaWidth = context.resources.displayMetrics.widthPixels - (barPadding + barWidth * 2f)
                    // Half of bar_height as a fraction of the bar area; with bar_height 40 px and
                    // an area of 832 px this is 40 / 1664 ≈ 0.024. layoutHighlight uses it as a
                    // margin at each end.
                    val barMarkerWidth = context.resources.getDimension(R.dimen.bar_height) / (2f * barAreaWidth)
                    // Holders are recycled, so the range and badge are reset; without this, a
                    // previous order's bar would remain on rows that set none.
                    binding.startPercent = 0f
                    binding.endPercent = 0f
                    binding.badgeView.setImageDrawable(null)
                    
                    when (item.order.delivCalendarStatus) {
                        DeliveryCalendarStatus.Dispatched -> {
                            // Returning here ends onBindViewHolder, but since this is its last
                            // step, only the marker is skipped.
                            val dateStr = item.order.pickupDate ?: return 
                            layoutHighlight(holder, today, dayOfMonthProgressUnit, barMarkerWidth, dateStr)
                        }
                        DeliveryCalendarStatus.DeliveryDateHasScheduled -> {
                            val dateStr = item.order.delivSelectDate ?: return 
                            layoutHighlight(holder, today, dayOfMonthProgressUnit, barMarkerWidth, dateStr)
                        }
                        DeliveryCalendarStatus.DispatchDateHasScheduled,
                        DeliveryCalendarStatus.NotDispatched -> {
                            // Range statuses need both dates to parse, and if either is null no
                            // range is drawn.
                            val begin = parseDate(item.order.tempScheduledDateFrom ?: "")
                            val end = parseDate(item.order.tempScheduledDateTo ?: "")
                            
                            if (begin != null && end != null) {
                                // The range is clamped to the displayed month. For April, 3/28–4/3
                                // becomes 4/1–4/3.
                                val userStartDate = today.withDayOfMonth(1)
                                val userBegin = if (begin < userStartDate) userStartDate else begin
                                val userEndDate = today.with(TemporalAdjusters.lastDayOfMonth())
                                val userEnd = if (end > userEndDate) userEndDate else end
                                
                                // Skips ranges that fall wholly outside the month. For April,
                                // 5/2–5/6 clamps to 5/2–4/30, and since 5/2 is after 4/30, no
                                // range is drawn.
                                if (userBegin <= today.with(TemporalAdjusters.lastDayOfMonth()) && userEnd >= today.withDayOfMonth(1)) {
                                    // The start uses day − 1 so that day 1 begins at 0, and the
                                    // end uses the day itself so that the last day reaches 1. For
                                    // April, 4/1–4/3 gives 0 to 3/30 = 0.1.
                                    binding.startPercent = (userBegin.dayOfMonth - 1) * dayOfMonthProgressUnit
                                    binding.endPercent = userEnd.dayOfMonth * dayOfMonthProgressUnit

                                    // The badge shape is decided by the unclamped dates: overflow
                                    // on both sides, on the left only, on the right only, or
                                    // neither.
                                    val shape = when {
                                        begin.isBefore(today.withDayOfMonth(1)) && end.isAfter(today.with(TemporalAdjusters.lastDayOfMonth())) -> R.drawable.label_shape_both
                                        begin.isBefore(today.withDayOfMonth(1)) -> R.drawable.label_shape_left
                                        end.isAfter(today.with(TemporalAdjusters.lastDayOfMonth())) -> R.drawable.label_shape_right
                                        else -> R.drawable.label_shape
                                    }

                                    binding.badgeView.setImageDrawable(ContextCompat.getDrawable(context, shape))
                                }
                            }
                        }
                        else -> {}
                    }
                }
                is ZenneRoMonthlySearchViewHolder -> {
                    item as ZenneRoSearchViewItem
                    
                    val binding = holder.binding
                    binding.page = item
                    binding.status = presenter
                }
            }
        }

        /**
         * Any view type not listed here throws IllegalArgumentException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.id.view_type_shipping_calendar_divider -> ZenneRoDividerViewHolder(DividerBinding.inflate(inflater, parent, false))
                R.id.view_type_shipping_calendar_search -> ZenneRoMonthlySearchViewHolder(ConstraintItemBinding.inflate(inflater, parent, false), presenter)
                R.id.view_type_shipping_calendar_order -> OrderViewHolder(ZenneRoItemBinding.inflate(inflater, parent, false), presenter)
                R.id.view_type_shipping_calendar_spacer -> ZenneRoSpacerViewHolder(SpacerBinding.inflate(inflater, parent, false))
                R.id.view_type_shipping_calendar_no_item -> ZenneRoNoItemViewHolder(EmptyBinding.inflate(inflater, parent, false))
                R.id.view_type_shipping_calendar_paging -> ZenneRoPagingViewHolder(SimpleItemBinding.inflate(inflater, parent))
                else -> throw IllegalArgumentException("ViewType error.")
            }
        }

        /**
         * スペース
         */
        data class ZenneRoSpacerViewHolder(val binding: SpacerBinding): RecyclerView.ViewHolder(binding.root)

        /**
         * ページング
         */
        data class ZenneRoPagingViewHolder(val binding: SimpleItemBinding): RecyclerView.ViewHolder(binding.root)

        /**
         * 月別検索
         */
        data class ZenneRoMonthlySearchViewHolder(val binding: ConstraintItemBinding, val presenter: MonthlyCalendarFragment): RecyclerView.ViewHolder(binding.root)

        /**
         * 注文
         */
        class OrderViewHolder(val binding: ZenneRoItemBinding, val presenter: MonthlyCalendarFragment): RecyclerView.ViewHolder(binding.root) {
            companion object {
                /**
                 * Places a point marker by setting start and end to the same fraction for one
                 * date. It does nothing if the date string does not parse or falls outside the
                 * displayed month.
                 */
                fun layoutHighlight(holder: OrderViewHolder, today: LocalDate, dayOfMonthProgressUnit: Float, barMarkerWidth: Float, dateStr: String) {
                    val pickupDate = parseDate(dateStr) ?: return

                    // Both year and month are compared, so only a date in the displayed month
                    // gets a marker.
                    if (pickupDate.year != today.year || pickupDate.month != today.month) return

                    // Centre of the day's slot, (day − 0.5) × unit. For April 15 this is 14.5 / 30
                    // ≈ 0.483.
                    val position = run {
                        val longitude = pickupDate.dayOfMonth
                        val levelFactor = dayOfMonthProgressUnit * longitude
                        val lead = dayOfMonthProgressUnit / 2
                        levelFactor - lead
                    }
                    // マーカーがバーの両端からはみ出さないように位置を収める
                    val endPercent = if (position - barMarkerWidth < 0) barMarkerWidth else if (position + barMarkerWidth > 1f) 1f - barMarkerWidth else position
                    holder.binding.startPercent = endPercent
                    holder.binding.endPercent = endPercent
                }

                /**
                 * 日付文字列を表示用の形式にして返す
                 * @param[dateString] 日付文字列
                 * @return 日付
                 */
                fun formatDate(dateString: String): String {
                    // Indexed by dayOfWeek.value − 1, so Monday (value 1) maps to 月 and Sunday
                    // (value 7) maps to 日.
                    val weekStrings = arrayOf("月", "火", "水", "木", "金", "土", "日")
                    return parseDate(dateString)?.let { date ->
                        val today = LocalDate.now()
                        // The year is shown only when it differs from the current year on the
                        // device clock. For example, "2023/12/5" viewed in 2024 becomes
                        // "2023/12/5(火)".
                        val year = if (date.year != today.year) "${date.year}/" else ""
                        val weekString = weekStrings[date.dayOfWeek.value - 1]
                        buildString {
                            append(year)
                            append(date.monthValue)
                            append("/")
                            append(date.dayOfMonth)
                            append("(")
                            append(weekString)
                            append(")")
                        }
                    } ?: "---"
                }

                /**
                 * ( と ) の範囲の文字を小さくする
                 * @param[view] テキストを設定するビュー
                 * @param[text] 表示するテキスト
                 */
                fun setSmallParenText(view: TextView, text: String) {
                    // The non-greedy match makes "(a)x(b)" produce two spans instead of one span
                    // covering x. Each span includes the parentheses themselves.
                    val smallPattern = Pattern.compile("""\((.*?)\)""")
                    val spannable = SpannableString(text)

                    val matcher = smallPattern.matcher(text)
                    while (matcher.find()) {
                        val begin = matcher.start()
                        val end = matcher.end()
                        val minimumFontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, view.resources.displayMetrics).toInt()
                        spannable.setSpan(AbsoluteSizeSpan(minimumFontSize), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // The text is set even when nothing matches, in which case it appears at full
                    // size.
                    view.text = spannable
                }

                /**
                 * 日付文字列をLocalDateにして返す
                 * @param[dateString] "yyyy/M/d" または "yyyy-M-d" の形の日付
                 * @return 日付
                 */
                fun parseDate(dateString: String): LocalDate? {
                    // LENIENT resolving rolls out-of-range fields over, so "2024/2/30" gives
                    // 2024-03-01. The slash form is tried before the hyphen form.
                    val formatters = listOf(DateTimeFormatter.ofPattern("yyyy/M/d").withResolverStyle(ResolverStyle.LENIENT), DateTimeFormatter.ofPattern("yyyy-M-d").withResolverStyle(ResolverStyle.LENIENT))
                    for (formatter in formatters) {
                        try {
                            return LocalDate.parse(dateString, formatter)
                        } catch (e: DateTimeParseException) {
                            // 次の形式を試す
                        }
                    }
                    // Reached when neither format parses, including for the empty string that
                    // callers pass for missing dates.
                    return null
                }
            }
        }

        /**
         * データなし
         */
        data class ZenneRoNoItemViewHolder(val binding: EmptyBinding): RecyclerView.ViewHolder(binding.root)

        /**
         * 区切り
         */
        data class ZenneRoDividerViewHolder(val binding: DividerBinding): RecyclerView.ViewHolder(binding.root)
    }
