/*
 * Wraps an order-list request result, success or failure alike, in a SetOrderList action
 * unchanged; OrderListLoader maps its stream through this object.
 */
package actions

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface

object SetOrderListFactory :
    (Result<OneStopOrderListResponseInterface, ApiException>) -> OrderListAction.SetOrderList {
  override fun invoke(p1: Result<OneStopOrderListResponseInterface, ApiException>): OrderListAction.SetOrderList {
    return OrderListAction.SetOrderList(p1)
  }
}
