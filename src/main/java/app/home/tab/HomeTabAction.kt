package app.home.tab

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.product.ProductListResponseInterface

/**
 * ホームタブ Flux
 */
sealed class HomeTabAction : Action
{
    /**
     * ホームタブのページングを解除される
     */
    data class ClearPagingForHomeTab(
            val homeTabId: Int
    ) : HomeTabAction()

    /**
     * ホームタブの結果をセットされる
     */
    data class SetResultForHomeTab(
        val homeTabId: Int,
        val result: Result<ProductListResponseInterface, ApiException>,
        val isPaging: kotlin.Boolean
    ) : HomeTabAction()
}
