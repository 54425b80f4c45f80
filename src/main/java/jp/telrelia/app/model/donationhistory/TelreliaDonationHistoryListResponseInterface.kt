/*
 * Declares the paged donation history response: the order list, the page count and the aggregate
 * totals.
 */
package jp.telrelia.app.model.donationhistory

interface TelreliaDonationHistoryListResponseInterface {
    val maxPage: Int
    val orderPriceTotal: Long
    val totalCount: Int
    val narrowDonateCount: Int

    val orderList: List<TelreliaDonationHistoryListItemInterface>
}
