/*
 * Applies one kind of action to the store, chosen once by the type passed to the constructor. Each
 * instance must receive only the matching event class, or the unchecked cast throws
 * ClassCastException.
 */
package app.events

import app.result.Result
import brileto.TimestampApiState
import app.search.paging.PageResultAction
import jp.telrelia.app.model.error.ApiExceptionPageItem
import jp.telrelia.app.model.review.ReviewListResponseInterface
import jp.telrelia.app.model.search.result.toPageItem

/**
 * Handles review list, search result and availability actions, selected by [type].
 */
class ResponseHandler(
    private val store: AppStore,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        when (type) {
            0 -> {
                val reviewListResponse = event as ReviewListResponseInterface
                store.applyFavoriteFlags(reviewListResponse.reviewList)
            }

            1 -> {
                val setResult = event as PageResultAction.SetResult
                // With type 1, a successful result is published as page item 1, fires the refresh
                // trigger and marks favorites, while a failure publishes its error tagged with
                // page 1.
                when (val result = setResult.result) {
                    is Result.Success -> {
                        store.searchResultPage().accept(result.value.toPageItem(1))
                        store.refreshTrigger().accept(Unit)
                        store.applyFavoriteFlags(result.value.list)
                    }
                    is Result.Failure -> {
                        store.apiExceptionPage().accept(ApiExceptionPageItem(result.error, 1))
                    }
                }
            }

            else -> {
                store.availabilityResult().accept((event as TimestampApiState.SetOnestopAvailabilityProhibitedTime).result)
            }
        }
    }
}
