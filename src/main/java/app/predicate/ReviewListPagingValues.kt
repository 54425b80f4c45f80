package app.predicate

import com.gojuno.koptional.Optional
import app.dispatch.PagingMapper
import app.dispatch.ResultFunction
import app.mapper.RxUtils
import app.result.Result
import app.review2.ReviewRepository
import io.reactivex.Single
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.api.review.ReviewListApi
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.toFieldMap
import jp.telrelia.app.model.hasNoItem
import jp.telrelia.app.model.isPagingAvailable
import jp.telrelia.app.model.review.ReviewListItemInterface
import jp.telrelia.app.model.review.ReviewListPaging
import jp.telrelia.app.model.review.ReviewListResponseInterface
import jp.telrelia.app.model.review.ReviewListSort
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface

/** Every loaded review of the store's list paging, in page order; none before the first page. */
val Optional<ReviewListPaging>.reviews: List<ReviewListItemInterface>
    get() = toNullable()?.itemsList?.flatten() ?: emptyList()

/** True while the list paging has pages left to load. */
val Optional<ReviewListPaging>.hasNextPage: Boolean
    get() = toNullable()?.isPagingAvailable ?: false

/** The list paging combined with the total count: empty when a loaded list has no review or the count is 0. */
val Pair<ReviewListPaging?, ReviewListTotalCountResponseInterface?>.isEmpty: Boolean
    get() = first?.hasNoItem == true || second?.totalCount == 0

/** One page of the review list (a null page is the first), as a Result. */
@Suppress("UNCHECKED_CAST")
fun ReviewListApi.fetchReviews(
    page: Int?,
    sort: ReviewListSort,
    criteria: Map<FilteringConditionParameterName, FilteringConditionMapValue>
): Single<Result<ReviewListResponseInterface, ApiException>> =
    (getReviewList(0, page, sort.value, criteria.toFieldMap()).map(ResultFunction(4, PagingMapper(4))) as Single<ReviewListResponseInterface>)
        .mapToApiResult()

/** The review list results of a repository, as a stream (read-only for the observer). */
fun RxUtils.wrap(repository: ReviewRepository) = repository.results.hide()
