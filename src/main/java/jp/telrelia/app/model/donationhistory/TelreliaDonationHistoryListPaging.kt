/*
 * Holds donation history orders split into pages, along with the page count, totals and an error
 * flag. newFrom replaces everything with a fresh response, updatingFrom appends a later response's
 * orders, and updateErrorOnPaging only sets the flag. Each of these returns a new instance.
 */
package jp.telrelia.app.model.donationhistory

import jp.telrelia.app.model.PagingInterface
import paging.toPageList

data class TelreliaDonationHistoryListPaging(
    override val itemsList: List<List<TelreliaDonationHistoryListItemInterface>> = emptyList(),
    override val maxPage: Int = 0,
    override val hasErrorOnPaging: Boolean = false,
    val totalCount: Int? = null,
    val narrowDonateCount: Int? = null
) : PagingInterface<TelreliaDonationHistoryListItemInterface, TelreliaDonationHistoryListResponseInterface, TelreliaDonationHistoryListPaging> {

    /**
     * Order IDs already loaded, computed once per instance so that updatingFrom can skip repeats.
     */
    private val existingOrderIdList = itemsList.flatten().map { it.orderId }

    /**
     * The error flag keeps its default of false.
     */
    override fun newFrom(result: TelreliaDonationHistoryListResponseInterface) =
        TelreliaDonationHistoryListPaging(
            itemsList = result.orderList.toPageList(),
            maxPage = result.maxPage,
            totalCount = result.totalCount,
            narrowDonateCount = result.narrowDonateCount
        )

    override fun updateErrorOnPaging(): TelreliaDonationHistoryListPaging = copy(hasErrorOnPaging = true)

    /**
     * Orders whose orderId is already loaded are dropped before paging. For example, existing IDs
     * 1 and 2 with incoming 2 and 3 append only 3. A successful update clears the error flag.
     */
    override fun updatingFrom(result: TelreliaDonationHistoryListResponseInterface): TelreliaDonationHistoryListPaging =
        copy(
            hasErrorOnPaging = false,
            itemsList = itemsList + result.orderList.filter { !existingOrderIdList.contains(it.orderId) }.toPageList(),
            maxPage = result.maxPage,
            totalCount = result.totalCount,
            narrowDonateCount = result.narrowDonateCount
        )
}
