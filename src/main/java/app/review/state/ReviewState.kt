package app.review.state

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.review.ReviewOwnResponseInterface

/**
 * Actions for the user's own review list (review history): a loaded page with whether it was a
 * next-page request, or a failed load. The store's binders (app/events/PageStreamBinder) feed
 * reviewOwnResult and reviewPaging from them.
 */
sealed class ReviewState : Action {
    data class Loaded(val result: Result<ReviewOwnResponseInterface, ApiException>, val pageRequest: Boolean) : ReviewState()

    data class Failed(val error: ApiException) : ReviewState()
}
