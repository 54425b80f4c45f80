/*
 * Describes a shop list with its totals and derives two limit checks from it. The completed-shop
 * limit counts only shops whose completeCount is above zero. shouldShowShopOverNotice compares the
 * whole list size with limitCount, and only inside the selected year's application term.
 */
package jp.telrelia.app.model.onestop

import org.threeten.bp.LocalDate

interface OneStopShopListResponseInterface {
    val shopList: List<OneStopShopListItemInterface>
    val totalOrderCount: Int
    val totalCompleteCount: Int
    val totalBadgeCount: Int

    /**
     * ワンストップ特例申請済みの自治体が５つ以上の場合は`true`。
     */
    val isApplyingCompletedShopLimit: Boolean
        get() = shopList.count { it.completeCount > 0 } >= 5

    fun shouldShowShopOverNotice(
        currentDate: LocalDate,
        selectYear: Int,
        limitCount: Int = 5
    ) : Boolean {
        val isApplicationTermOfSelectedYear =  OneStopApplicationTerm(selectYear).isInTerm(currentDate)

        return if (isApplicationTermOfSelectedYear) {
            // Counts every listed shop, completed or not: five shops with the default limit of 5
            // give true.
            shopList.size >= limitCount
        } else {
            false
        }
    }
}
