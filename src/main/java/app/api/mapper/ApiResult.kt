/*
 * Holds the actions that the API mappers dispatch: two singleton markers, news pairs, an error
 * wrapper, and a long outcome paired with its id.
 */
package app.api.mapper

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.news.NewsApiResponseInterface
import app.flux2.Action
import app.result.Result as Outcome

sealed class ApiResult : Action {
    object Loading : ApiResult()
    /** The news list was opened from a push notification. */
    object Opened : ApiResult()
    class NewsLoaded(val result: Pair<NewsApiResponseInterface, Int>) : ApiResult()
    class NewsSuccess(val result: Pair<NewsApiResponseInterface, Int>) : ApiResult()
    class Error(val result: ApiException) : ApiResult()
    /**
     * The second component is the requested id, as IdPairMapper adds it.
     */
    class LongResult(val result: Pair<Outcome<Long, ApiException>, Long>) : ApiResult()
}
