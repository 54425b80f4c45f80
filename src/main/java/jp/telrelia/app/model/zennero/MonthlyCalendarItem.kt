package jp.telrelia.app.model.zennero

import app.model.shipping.ZenneRoAnnualViewItem
import app.model.shipping.ZenneRoMonthlyViewItem
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder

/**
 * currentPage is declared only here, so callers holding the interface type cannot read it.
 */
data class MonthlyCalendarItem(
    override val year: Int, override val month: Int, override val totalCount: Int, override val notReceivedTotalCount: Int, override val receivedTotalCount: Int, val currentPage: Int, override val maxPage: Int, override val list: List<ZenneRoOrder>
): MonthlyCalendarResponseMonthInterface {
    /** The month's orders as rows of the monthly list. */
    val entries: List<ZenneRoMonthlyViewItem>
        get() = list.map { ZenneRoMonthlyViewItem.ZenneRoOrderViewItem(year, month, it) }

    /** The month's orders in all, loaded or not. */
    val count: Int
        get() = totalCount

    /** The month as one cell of the annual calendar. */
    fun toZenneRoAnnualItem(): ZenneRoAnnualViewItem =
        ZenneRoAnnualViewItem.ZenneRoMonthViewItem(year, month, receivedTotalCount, totalCount, list)
}
