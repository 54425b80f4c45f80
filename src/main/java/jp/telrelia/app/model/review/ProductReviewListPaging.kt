/*
 * Holds the pages of one product's reviews as paging state. newFrom starts over from a first
 * response, updatingFrom appends each later response as a new page, and updateErrorOnPaging only
 * sets the error flag. Each call returns a new instance, and product, totalCount and maxPage come
 * from the newest response.
 */
package jp.telrelia.app.model.review

import jp.telrelia.app.model.PagingInterface

data class ProductReviewListPaging(
    override val itemsList: List<List<ReviewContentInterface>> = emptyList(),
    override val maxPage: Int = 0,
    override val hasErrorOnPaging: Boolean = false,
    val product: ProductReviewListProductItemInterface? = null,
    val totalCount: Int? = null
) : PagingInterface<ReviewContentInterface, ProductReviewListResponseInterface, ProductReviewListPaging> {
    /**
     * Computed once from every page held so far, so updatingFrom can skip reviews that are already
     * shown.
     */
    private val existingReviewIdList: List<Long> = itemsList.flatten().map { it.reviewId }

    override fun newFrom(result: ProductReviewListResponseInterface) = ProductReviewListPaging(
        itemsList = listOf(result.reviewList),
        maxPage = result.maxPage,
        product = result.product,
        totalCount = result.totalCount
    )

    override fun updateErrorOnPaging() = copy(
        hasErrorOnPaging = true
    )

    /**
     * A review whose id is already in an earlier page is dropped. For example, pages holding ids 1
     * and 2 plus a response with 2 and 3 add a page holding only 3. The new page is appended even
     * when filtering leaves it empty.
     */
    override fun updatingFrom(result: ProductReviewListResponseInterface) = ProductReviewListPaging(
        itemsList = (itemsList + listOf(result.reviewList.filter { !existingReviewIdList.contains(it.reviewId) })),
        maxPage = result.maxPage,
        product = result.product,
        totalCount = result.totalCount
    )
}
