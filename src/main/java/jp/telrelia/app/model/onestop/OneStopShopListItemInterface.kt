/*
 * Declares the order, completion and badge counts and the online-apply flag of each shop entry.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable

interface OneStopShopListItemInterface : Serializable {
    val shopId: Long
    val shopName: String
    val orderCount: Int
    val completeCount: Int
    val badgeCount: Int
    val canOneStopOnlineApply: Boolean
}
