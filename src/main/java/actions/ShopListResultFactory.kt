/*
 * Wraps a shop-list request result, success or API error, in a SetShopList action unchanged;
 * ShopListLoader.loadShopList maps its stream through it.
 */
package actions

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface

object ShopListResultFactory :
    (Result<OneStopShopListResponseInterface, ApiException>) -> ShopAction.SetShopList {
  override fun invoke(p1: Result<OneStopShopListResponseInterface, ApiException>):
      ShopAction.SetShopList {
    return ShopAction.SetShopList(p1)
  }

}
