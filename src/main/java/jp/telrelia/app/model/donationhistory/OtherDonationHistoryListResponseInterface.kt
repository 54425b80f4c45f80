/*
 * One response page of other-donation orders, with its max page, order price total and total
 * count.
 */
package jp.telrelia.app.model.donationhistory

interface OtherDonationHistoryListResponseInterface {
    val maxPage: Int
    val orderList: List<OtherDonationHistoryListItemInterface>
    val orderPriceTotal: Long
    val totalCount: Int
}
