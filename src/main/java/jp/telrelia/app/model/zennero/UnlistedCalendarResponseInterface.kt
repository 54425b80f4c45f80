/*
 * Unlisted orders with their total, received and not-received counts and page count.
 */
package jp.telrelia.app.model.zennero

import jp.telrelia.app.ui.zennero.adapter.ZenneRoUnlistedOrder

interface UnlistedCalendarResponseInterface {

    val totalCount: Int
    val notReceivedTotalCount: Int
    val receivedTotalCount: Int
    val maxPage: Int
    val orderList: List<ZenneRoUnlistedOrder>
}
