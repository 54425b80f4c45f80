/*
 * Sealed pair of actions, each carrying a product search result or its ApiException together with
 * a page number. Being data classes, both compare by value.
 */
package app.search.paging

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface

sealed class PageResultAction : Action {
    /**
     * Only SetResult lets page default to 1.
     */
    data class SetResult(val result: Result<ProductSearchResponseInterface, ApiException>, val page: Int = 1) : PageResultAction()

    data class AddResult(val result: Result<ProductSearchResponseInterface, ApiException>, val page: Int) : PageResultAction()
}
