package jp.telrelia.app.model.zennero

import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder

/**
 * currentPage is declared only here, so callers holding the interface type cannot read it.
 */
data class MonthlyCalendarItem(
    override val year: Int, override val month: Int, override val totalCount: Int, override val notReceivedTotalCount: Int, override val receivedTotalCount: Int, val currentPage: Int, override val maxPage: Int, override val list: List<ZenneRoOrder>
): MonthlyCalendarResponseMonthInterface
