package app.review

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException

/**
 * Actions of the review posting flow, as the store's selectors read them.
 */
sealed class ReviewAction : Action {
    /** The outcome of posting a review. */
    class ReviewResult(val result: Result<Unit, ApiException>) : ReviewAction()
}
