/*
 * One month of calendar orders: year, month, total, received and not-received counts, page count
 * and orders.
 */
package jp.telrelia.app.model.zennero

import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder

interface MonthlyCalendarResponseMonthInterface {

    val year: Int
    val month: Int
    val totalCount: Int
    val notReceivedTotalCount: Int
    val receivedTotalCount: Int
    val maxPage: Int
    val list: List<ZenneRoOrder>
}
