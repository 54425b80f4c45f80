package app.review.action

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.review.ReviewListResponseInterface
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface

/**
 * Results of everyone's review list requests, as the store's handlers read them. flag marks a
 * next-page load for the list, and for the count whether the badge count follows it.
 */
sealed class ReviewListAction : Action {
    data class ReviewListLoaded(val result: Result<ReviewListResponseInterface, ApiException>, val flag: Boolean) : ReviewListAction()
    data class ReviewTotalCountLoaded(val result: Result<ReviewListTotalCountResponseInterface, ApiException>, val flag: Boolean) : ReviewListAction()

    /** Starts the list paging over. */
    object Reset : ReviewListAction()

    /** Clears the held total count. */
    object TotalCountReset : ReviewListAction()
}
