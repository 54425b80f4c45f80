package app.datastore

import app.result.Result
import app.review.state.ReviewState
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.review.ReviewOwnResponseInterface

/** Turns a review history page's result into the action that loads it (as a next page or as the first). */
class PagingResultMapper(private val isNextPage: Boolean) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any): Any =
        ReviewState.Loaded(p as Result<ReviewOwnResponseInterface, ApiException>, isNextPage)
}
