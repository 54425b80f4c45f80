/*
 * Derives page status from itemsList and maxPage, and sends an API result to the matching update
 * method depending on whether a further page was requested.
 */
package jp.telrelia.app.model

import jp.telrelia.app.api.error.ApiException
import app.result.Result

val <ItemType, ResultType, Self : PagingInterface<ItemType, ResultType, Self>> Self.isLoaded: Boolean
    get() = itemsList.isNotEmpty()

/**
 * There is one inner list per page, so three loaded pages give page 3.
 */
val <ItemType, ResultType, Self : PagingInterface<ItemType, ResultType, Self>> Self.currentPage: Int
    get() = itemsList.size

/**
 * Unlike isLoaded, this is true even when pages are loaded but every one of them is empty.
 */
val <ItemType, ResultType, Self : PagingInterface<ItemType, ResultType, Self>> Self.hasNoItem: Boolean
    get() = itemsList.flatten().isEmpty()

/**
 * With maxPage 5 and 5 pages loaded, 5 < 5 is false and paging stops.
 */
val <ItemType, ResultType, Self : PagingInterface<ItemType, ResultType, Self>> Self.isPagingAvailable: Boolean
    get() = currentPage < maxPage

fun <ItemType, ResultType, Self : PagingInterface<ItemType, ResultType, Self>> Self.newValueFrom(
    apiResult: Result<ResultType & Any, ApiException>,
    isPaging: Boolean
): Self? {
    // A Failure result while not paging yields null, so callers must handle having no new value.
    return when (apiResult) {
        is Result.Success -> {
            if (isPaging) {
                updatingFrom(apiResult.value)
            } else {
                newFrom(apiResult.value)
            }
        }

        is Result.Failure -> {
            if (isPaging) {
                updateErrorOnPaging()
            } else {
                null
            }
        }
    }
}
