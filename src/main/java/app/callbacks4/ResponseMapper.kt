package app.callbacks4

import app.donationhistory.TicketStatus
import app.donationhistory2.DonationHistoryListService
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.Some
import app.repo.user.ToDoCheckResult
import app.type.TypeUtils
import jp.telrelia.app.api.donationhistory.DonateHistoryApiResponse
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.donationhistory.DonationHistoryCouponStatus
import jp.telrelia.app.model.donationhistory.DonationHistoryGvStatus
import jp.telrelia.app.model.donationhistory.ProductKindId

/** Several single-argument callbacks in one class; [kind] selects which one runs. */
class ResponseMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * The input is cast to the type that belongs to kind, so passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 negates a Boolean. A null input throws instead of counting as false.
                val value = o as Boolean
                return !value
            }
            1 -> {
                val response = o as DonateHistoryApiResponse
                // A missing result or detail fails the whole mapping with ApiUnknownError rather
                // than returning a partial response.
                val result = response.result?: throw ApiUnknownError("no result")
                val detail = result.detail?: throw ApiUnknownError("no result")

                val totalCount = detail.totalCount
                val narrowDonateCount = detail.narrowDonateCount
                val maxPage = detail.maxPage
                val orderPriceTotal = detail.orderPriceTotal

                // One missing required field on any order fails the whole list. The required
                // fields are delivery status, product name, image, shop name, deposit date,
                // delivery date and delivery name. Missing flags become false and a missing ticket
                // expiry shows "---".
                val orderList = detail.orderList.map {
                    val ticketStatus = it.ticketStatus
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
                return DonationHistoryListService.TelreliaDonationHistoryListResponse(totalCount, narrowDonateCount, maxPage, orderPriceTotal, orderList)
            }
            // Kind 2 ignores its input and only signals completion.
            2 -> return Unit
            // Kind 3 converts the result and every kind from 4 up unwraps a Some.
            3 -> return TypeUtils.convert(o as ToDoCheckResult)
            else -> return (o as Some<*>).value
        }
    }
}
