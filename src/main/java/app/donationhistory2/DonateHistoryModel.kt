/*
 * Turns a donate/history API answer into one of two history list models: Telrelia orders, or
 * donations made elsewhere. Each mapper first requires a result and its detail, then copies the
 * detail's paging totals and maps every order into a list item. A required field that is null
 * throws ApiUnknownError and aborts the whole answer, not only that item. Nullable flags default
 * to false, and status codes are resolved through their lookup types.
 */
package app.donationhistory2

import app.donationhistory.TicketStatus
import jp.telrelia.app.api.donationhistory.DonateHistoryApiResponse
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.donationhistory.DonationHistoryCouponStatus
import jp.telrelia.app.model.donationhistory.DonationHistoryGvStatus
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface
import jp.telrelia.app.model.donationhistory.ProductKindId
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListResponseInterface

/** A donate/history answer of kind 1 (Telrelia donations; moved here from app.callbacks4.ResponseMapper kind 1). */
fun DonateHistoryApiResponse.toModel(): TelreliaDonationHistoryListResponseInterface {
    // A missing result and a missing detail both fail with the same "no result" message, so the
    // error alone does not say which one was absent.
    val result = this.result?: throw ApiUnknownError("no result")
    val detail = result.detail?: throw ApiUnknownError("no result")

    val totalCount = detail.totalCount
    val narrowDonateCount = detail.narrowDonateCount
    val maxPage = detail.maxPage
    val orderPriceTotal = detail.orderPriceTotal

    val orderList = detail.orderList.map {
        val ticketStatus = it.ticketStatus
        // The arguments are positional, so their order must follow the item constructor's
        // parameters. A null delivery status, product name, main image, shop name, deposit date,
        // delivery date or delivery name fails the whole list. A null ticket expiry date becomes
        // "---".
        DonationHistoryListService.TelreliaDonationHistoryListItem(
                it.orderId,
                it.deliveryStatus?: throw ApiUnknownError("no delivery_status"),
                it.deliveryUrl,
                it.deliveryComment,
                it.productId,
                it.productName?: throw ApiUnknownError("no product_name"),
                it.mainImage?: throw ApiUnknownError("no main_image"),
                it.paymentTotal,
                it.shopName?: throw ApiUnknownError("no shop_name"),
                it.depositDate?: throw ApiUnknownError("no deposit_date"),
                it.deliveryLabel,
                it.deliveryDate?: throw ApiUnknownError("no delivery_date"),
                it.deliveryTime,
                it.deliveryName?: throw ApiUnknownError("no delivery_name"),
                it.donationLabel,
                it.deliveryReceiptCheckTarget,
                it.deliveryReceiptCheckFlg?:false,
                it.achievementPercentage,
                it.couponFlg ?: false,
                DonationHistoryCouponStatus.idOf(it.couponStatus),
                it.couponExpireDate,
                it.letterSendFlg,
                it.couponAllianceId,
                it.couponStayDeadline,
                it.gvFlg ?: false,
                DonationHistoryGvStatus.statusOf(it.gvStatus),
                it.gvDate,
                it.ticketFlag ?: false,
                // an unknown or missing ticket status falls back to WAITING_PAYMENT
                TicketStatus.values().firstOrNull { status -> status.id == ticketStatus } ?: TicketStatus.WAITING_PAYMENT,
                it.ticketExpiredDate ?: "---",
                ProductKindId.statusOf(it.productKindId)
        )

    }
    // The mapped orders are copied into an ArrayList. An empty orderList yields an empty list,
    // while the totals and maxPage are still kept.
    return DonationHistoryListService.TelreliaDonationHistoryListResponse(totalCount, narrowDonateCount, maxPage, orderPriceTotal, ArrayList(orderList))
}

/** A donate/history answer of kind 2 (donations made elsewhere, entered by hand); a missing result fails. */
fun DonateHistoryApiResponse.toOtherModel(): OtherDonationHistoryListResponseInterface {
    // The safe call folds a null result and a null detail into one failure.
    val detail = result?.detail ?: throw ApiUnknownError("no result")
    return DonationHistoryListService.OtherDonationHistoryListResponse(detail.totalCount, detail.maxPage, detail.orderPriceTotal,
        ArrayList(detail.orderList.map {
            // Only paymentDate is required. A null message or note becomes an empty string.
            DonationHistoryListService.OtherDonationHistoryListItem(it.orderId, it.paymentTotal,
                it.paymentDate ?: throw ApiUnknownError("no payment_date"), it.message.orEmpty(), it.note.orEmpty())
        }))
}
