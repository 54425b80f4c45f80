/*
 * Function value that wraps a product-list Result in a SetResultForHomeTab action. The tab id and
 * paging flag are fixed at construction, so a stream of results can be mapped to actions.
 */
package app.home.tab

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.product.ProductListResponseInterface

class SetResultFactory(
    val homeTabId: Int,
    val isPaging: kotlin.Boolean
) : (Result<ProductListResponseInterface, ApiException>) -> HomeTabAction
{
    override fun invoke(first: Result<ProductListResponseInterface, ApiException>): HomeTabAction
    {
        return HomeTabAction.SetResultForHomeTab(homeTabId, first, isPaging)
    }
}
