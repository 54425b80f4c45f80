/*
 * Holds a page of unlisted orders with the interface's counts and page total.
 */
package jp.telrelia.app.model.zennero

import jp.telrelia.app.ui.zennero.adapter.ZenneRoUnlistedOrder

/**
 * Adds the current page and whether already received items are included.
 */
data class UnlistedCalendarItem(
    override val totalCount: Int, override val notReceivedTotalCount: Int, override val receivedTotalCount: Int, val currentPage: Int, val includeAlreadyReceivedItem: Boolean, override val maxPage: Int, override val orderList: List<ZenneRoUnlistedOrder>
): UnlistedCalendarResponseInterface
