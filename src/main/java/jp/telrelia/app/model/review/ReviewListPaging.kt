/*
 * Holds the pages of a review list as paging state, where a response may omit maxPage and
 * totalCount. newFrom starts over from a first response, updatingFrom appends later responses as
 * new pages, and updateErrorOnPaging only sets the error flag. Each call returns a new instance.
 */
package jp.telrelia.app.model.review

import jp.telrelia.app.model.PagingInterface

data class ReviewListPaging(
    override val itemsList: List<List<ReviewListItemInterface>> = emptyList(),
    override val maxPage: Int = 0,
    override val hasErrorOnPaging: Boolean = false,
    val totalCount: Int? = null
) : PagingInterface<ReviewListItemInterface, ReviewListResponseInterface, ReviewListPaging> {
    /**
     * Computed once from every page held so far, so updatingFrom can skip items already shown.
     */
    private val existingReviewIdList: List<Long> = itemsList.flatten().map { it.reviewId }
    // maxPage is MAX_PAGE_UNSPECIFIED when the first response carried no max page
    val isMaxPageSpecified = maxPage < MAX_PAGE_UNSPECIFIED

    override fun newFrom(result: ReviewListResponseInterface) = ReviewListPaging(
        itemsList = listOf(result.reviewList),
        maxPage = result.maxPage ?: MAX_PAGE_UNSPECIFIED,
        totalCount = result.totalCount
    )

    override fun updateErrorOnPaging() = copy(
        hasErrorOnPaging = true
    )

    override fun updatingFrom(result: ReviewListResponseInterface) = ReviewListPaging(
        itemsList = (itemsList + listOf(result.reviewList.filter { !existingReviewIdList.contains(it.reviewId) })),
        maxPage = result.maxPage ?: maxPage,
        totalCount = result.totalCount
    )

    companion object {
        const val MAX_PAGE_UNSPECIFIED = Int.MAX_VALUE
    }
}
