/*
 * Holds a shop and its orders, with queries over each order's derived onestopStatus.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable

interface OneStopOrderListResponseInterface : Serializable {
    /**
     * With an empty orderList the all- and none-based checks return true and the count is 0.
     */
    val orderList : List<OneStopOrderListItemInterface>
    val shop : OneStopOrderListShopInterface

    /**
     * 未申請の注文の数
     */
    fun applyingNoneOrderCount() : Int = orderList.count { it.onestopStatus.isApplyingNone }

    /**
     * ワンストップ特例未申請注文だけか
     */
    fun areAllOrderApplyingNone() : Boolean = orderList.all { it.onestopStatus.isApplyingNone }

    /**
     * すべての注文が申請なし状態か
     */
    fun areAllOrderNoApplication() : Boolean = orderList.all { it.onestopStatus.isNoApplication }

    /**
     * ワンストップ申請完了状態の注文がないか
     */
    fun isNoApplyingCompletedOrder() : Boolean = orderList.none { it.onestopStatus.isCompleted }

    /**
     * Keeps orders whose orderId is in selectedOrderIds, in orderList order; unknown ids are
     * ignored and a repeated id does not repeat an order.
     */
    fun createOrderListDonationPersonalInfoList(
        selectedOrderIds: List<Long>
    ): List<OneStopOrderListItemInterface> {
        return orderList.filter { oneStopOrderListItemInterface ->
            selectedOrderIds.contains(
                oneStopOrderListItemInterface.orderId
            )
        }
    }
}
