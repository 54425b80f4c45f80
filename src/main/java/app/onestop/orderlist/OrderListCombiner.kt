/*
 * Pairs an order-list response with its isDone flag, unchanged, so the combineLatest in
 * OrderListViewModel can split the pairs again by filter.
 */
package app.onestop.orderlist

import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface

class OrderListCombiner : Function2<OneStopOrderListResponseInterface, Boolean, Pair<OneStopOrderListResponseInterface, Boolean>> {
    override fun invoke(response: OneStopOrderListResponseInterface, isDone: Boolean): Pair<OneStopOrderListResponseInterface, Boolean> {
        return Pair(response, isDone)
    }
}
