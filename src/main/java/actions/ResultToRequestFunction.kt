/*
 * Wraps a generic Result in a SetOneStopOrderListForApply action, casting it to the order-list
 * response interface and ApiException types the action takes.
 */
package actions

import app.result.Result

object ResultToRequestFunction : (Result<Any, Exception>) -> OneStopAction.SetOneStopOrderListForApply {
    @Override
    override fun invoke(result: Result<Any, Exception>): OneStopAction.SetOneStopOrderListForApply {
        return OneStopAction.SetOneStopOrderListForApply(result as app.result.Result<jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface, jp.telrelia.app.api.error.ApiException>)
    }
}
