/*
 * Immutable paging state for the other-donation list, with each fetched page kept as its own inner
 * list. newFrom starts over from a response, updatingFrom appends a page with duplicates removed,
 * and updateErrorOnPaging flags a failure; each returns a new instance.
 */
package jp.telrelia.app.model.donationhistory

import jp.telrelia.app.model.PagingInterface

data class OtherDonationHistoryListPaging(
    override val itemsList: List<List<OtherDonationHistoryListItemInterface>> = emptyList(),
    override val maxPage: Int = 0,
    override val hasErrorOnPaging: Boolean = false,
    val totalCount: Int? = null,
) : PagingInterface<
    OtherDonationHistoryListItemInterface,
    OtherDonationHistoryListResponseInterface,
    OtherDonationHistoryListPaging,
> {
    override fun newFrom(result: OtherDonationHistoryListResponseInterface): OtherDonationHistoryListPaging {
        return OtherDonationHistoryListPaging(
            listOf(result.orderList),
            result.maxPage,
            false,
            result.totalCount,
        )
    }

    override fun updateErrorOnPaging(): OtherDonationHistoryListPaging {
        return copy(hasErrorOnPaging = true)
    }

    override fun updatingFrom(result: OtherDonationHistoryListResponseInterface): OtherDonationHistoryListPaging {
        return OtherDonationHistoryListPaging(
            this.itemsList + listOf(
                result.orderList.filter {
                    // With ids 1 and 2 already held, a response of 2 and 3 appends the page [3],
                    // and a response made only of duplicates still appends an empty page.
                    !existingOrderIdList.any { id -> it.orderId == id }
                },
            ),
            result.maxPage,
            false,
            result.totalCount,
        )
    }

    /**
     * Computed once for each instance from the pages it holds when it is built.
     */
    private val existingOrderIdList = this.itemsList.flatten().map { it.orderId }
}
