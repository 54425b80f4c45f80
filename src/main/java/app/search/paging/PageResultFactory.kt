/*
 * Function object that wraps any search result, success or failure, in an AddResult tagged with
 * the page fixed at construction. It never yields SetResult.
 */
package app.search.paging

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface

class PageResultFactory(val page: Int) : (Result<ProductSearchResponseInterface, ApiException>) -> PageResultAction {
    override fun invoke(result: Result<ProductSearchResponseInterface, ApiException>): PageResultAction {
        return PageResultAction.AddResult(result, page)
    }
}
