/*
 * Wraps a generic Result in a SetOneStopShopOrderStatus action after casting it to the
 * shop-order-status response interface and ApiException types.
 */
package actions

import app.result.Result

object ResultToRequestResultFunction : (Result<Any, Exception>) -> OneStopAction.SetOneStopShopOrderStatus {
    @Override
    override fun invoke(result: Result<Any, Exception>): OneStopAction.SetOneStopShopOrderStatus {
        return OneStopAction.SetOneStopShopOrderStatus(result as app.result.Result<jp.telrelia.app.model.onestop.OneStopShopOrderStatusResponseInterface, jp.telrelia.app.api.error.ApiException>)
    }
}
