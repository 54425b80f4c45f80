package app.shopdetail

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.shopdetail.ShopDetailInterface

/** The answer to one municipality detail request (the shop sheet), as dispatched to the store. */
data class ShopDetailResult(val result: Result<ShopDetailInterface, ApiException>) : Action
