/*
 * Actions for the order list state: SetOrderList carries a fetched result or an API error, and
 * OrderListReset carries nothing.
 */
package actions

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface

sealed class OrderListAction : Action {
    /**
     * SetOrderListFactory builds this from each result that OrderListLoader's request emits.
     */
    data class SetOrderList(
        val result: Result<OneStopOrderListResponseInterface, ApiException>
    ) :
        OrderListAction()

    object OrderListReset : OrderListAction()
}
