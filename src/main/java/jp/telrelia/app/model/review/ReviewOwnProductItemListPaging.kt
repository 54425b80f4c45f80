/*
 * Pages of the user's own review items are accumulated immutably. newFrom restarts from a single
 * response page, updatingFrom appends the next page, and updateErrorOnPaging flags a failed fetch.
 * Each of these returns a new instance.
 */
package jp.telrelia.app.model.review

import jp.telrelia.app.model.PagingInterface

data class ReviewOwnProductItemListPaging(
        override val itemsList: List<List<ReviewOwnProductItemInterface>> = listOf(),
        override val maxPage: Int = 0,
        override val hasErrorOnPaging: Boolean = false
) : PagingInterface<ReviewOwnProductItemInterface, ReviewOwnResponseInterface, ReviewOwnProductItemListPaging> {
    private val existingOrderDetailIdList: List<Long> = itemsList.mapNotNull { it.map { it.orderDetailId } }.flatten()
    override fun newFrom(result: ReviewOwnResponseInterface): ReviewOwnProductItemListPaging {
        return ReviewOwnProductItemListPaging(
            itemsList = listOf(result.reviewList),
            maxPage = result.maxPage,
            hasErrorOnPaging = false
        )
    }

    override fun updateErrorOnPaging(): ReviewOwnProductItemListPaging {
        return copy(hasErrorOnPaging = true)
    }

    override fun updatingFrom(result: ReviewOwnResponseInterface): ReviewOwnProductItemListPaging {
        // Only IDs already held from earlier pages are checked, so duplicates within one response
        // stay. For example, held IDs {1, 2} and response [2, 3] append just [3].
        val list = result.reviewList.filterNot {
            existingOrderDetailIdList.contains(it.orderDetailId)
        }
        return ReviewOwnProductItemListPaging(
            itemsList = itemsList + listOf(list),
            maxPage = result.maxPage,
            hasErrorOnPaging = false
        )
    }
}
