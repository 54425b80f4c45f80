package app.search.paging

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import app.search.api.ProductSearchApi2
import app.searchhistory.SearchHistoryStore

/**
 * Action creator of the search result screen: the product search requests (first page and the
 * pages after) run through searchApi, their results are dispatched as PageResultAction, and their
 * subscriptions are held here until clear().
 */
class ResultHandler(
    val dispatcher: ActionRelay,
    val searchApi: ProductSearchApi2,
    val searchHistoryRepository: SearchHistoryStore
) : BaseActionCreator()
