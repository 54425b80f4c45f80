/*
 * Maps one stream value to another by kind and keeps no state. Suggestion results map to a
 * Boolean, pairs to their ApiException, optional paging to whether more pages exist, and
 * registration responses to their detail. Kind 1 and the else branch pass a Boolean through
 * unchanged.
 */
package app.callbacks6

import com.gojuno.koptional.Optional as Event
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.registration.RegistrationResponse
import jp.telrelia.app.model.isPagingAvailable
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging

class ResponseMapper(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(response: Any): Any = when (kind) {
        0 -> {
            val result = response as SearchFragment.SuggestionResult
            // Completion needs both a non-empty keyword list and a non-empty query id, so an empty
            // keyword list gives false whatever the id holds.
            val canUseCompletionFeature = result.keywords.isNotEmpty() && result.suggestQueryId.isNotEmpty()
            canUseCompletionFeature
        }
        1 -> {
            response as Boolean
        }
        2 -> {
            val (throwable, _) = response as Pair<*, *>
            throwable as ApiException
        }
        3 -> {
            response as Event<*>
            // None maps to false, so a missing paging object reads as no further pages.
            response.toNullable()?.let { likesPaging ->
                (likesPaging as ReviewOwnProductItemListPaging).isPagingAvailable
            } ?: false
        }
        4 -> {
            response as RegistrationResponse
            // A missing result or detail throws ApiUnknownError instead of returning null, which
            // sends the failure down the error path.
            response.result?.detail ?: throw ApiUnknownError("no result")
        }
        else -> {
            response as Boolean
        }
    }

}
