/*
 * Actions for shop state: a fetched shop list result, the salary-warning hidden flag, and a reset
 * that carries nothing.
 */
package actions

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface

sealed class ShopAction : Action {
    /**
     * ShopListResultFactory produces this for ShopListLoader.loadShopList.
     */
    data class SetShopList(
        val result: Result<OneStopShopListResponseInterface, ApiException>
    ) :
        ShopAction()

    data class SetSalaryWarningHiddenFlag(val flag: Boolean) : ShopAction()


    object ShopReset : ShopAction()
}
