package app.reviewhistory

import app.result.Result
import app.review2.ReviewRepository
import io.reactivex.Single
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.review.ReviewOwnResponseInterface

/** One page of the user's own reviews of a year (a null page is the first), as a Result. */
fun ReviewRepository.fetchReviewHistory(page: Int?, keyword: String): Single<Result<ReviewOwnResponseInterface, ApiException>> =
    getOwnReviewList(page, keyword).mapToApiResult()
