/*
 * Applies action results to AppStore state by kind: 0 removes an id from selectedIdsFirst, 1
 * resets reviewPaging after a failed review load, and any other kind merges a product search
 * result into searchResultPage or publishes its error.
 */
package app.events

import app.collections2.SetOps
import app.result.Result
import app.review.state.ReviewState
import app.search.paging.PageResultAction
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.error.ApiExceptionPageItem
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import jp.telrelia.app.model.search.result.toPageItem
import jp.telrelia.app.model.search.result.updatedPageItem
import app.mapper.RxUtils

/**
 * イベントハンドラー用クラス
 */
class SearchResultHandler(
    private val owner: AppStore,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value0: Any?): Unit {
        return when (kind) {
            0 -> {
                val id = value0 as Long?
                val selected = owner.selectedIdsFirst().value
                if (selected != null) {
                    owner.selectedIdsFirst().accept(SetOps.removeId(selected, id))
                }
                Unit
            }

            1 -> {
                val reviewState = value0 as ReviewState.Failed
                RxUtils.acceptAsOptional(owner.reviewPaging(), ReviewOwnProductItemListPaging())
                Unit
            }

            else -> {
                val result = value0 as PageResultAction.AddResult
                val detail = result.page
                val value = result.result
                // This is read before the branch, so it is the page as it stood before this
                // result.
                val pageItem2 = owner.searchResultPage().value
                if (value !is Result.Success<ProductSearchResponseInterface>) {
                    if (value is Result.Failure<*>) {
                        // The error must be an ApiException or the cast throws. The requested page
                        // is passed along with it.
                        owner.apiExceptionPage().accept(ApiExceptionPageItem(value.error as ApiException, detail))
                    } else {
                        // This is reached only by a Result that is neither Success nor Failure.
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    val l = value.value as ProductSearchResponseInterface
                    // With no current page, a page item is built from the response alone.
                    // Otherwise the response is merged into the existing page item.
                    val pageItem = pageItem2?.let { pageItem2.updatedPageItem(l, detail) }
                        ?: l.toPageItem(detail)
                    owner.searchResultPage().accept(pageItem)
                    val value1 = Unit
                    // This fires after the new page is published. Favorite flags are then applied
                    // to the response's list.
                    owner.refreshTrigger().accept(value1)
                    owner.applyFavoriteFlags(l.list)
                }
                Unit
            }
        }
    }
}
