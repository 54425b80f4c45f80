/*
 * Describes the JSON body of the donation history API so that Moshi can turn it into Kotlin
 * objects. The top-level response carries a required status, an optional error and an optional
 * result whose payload is Detail. Detail holds aggregate counts and totals plus the order rows as
 * OrderListItem. Each JSON key is bound through the Json annotation, imported as q_2. Three
 * properties carry extra annotations (LocalDateSlashYYYYMMDD, CouponAllianceIdParsable), so their
 * values are read by whatever adapters the parser registers for those annotations, not as plain
 * JSON types.
 */
package jp.telrelia.app.api.donationhistory

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.LocalDateSlashYYYYMMDD
import jp.telrelia.app.model.donationhistory.CouponAllianceId
import jp.telrelia.app.model.donationhistory.CouponAllianceIdParsable
import org.threeten.bp.LocalDate

/**
 * Fills the ApiResponseInterface contract with Detail as the result type. Only status is non-null,
 * so callers should check error and result for null before reading the payload.
 */
data class DonateHistoryApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
): ApiResponseInterface<DonateHistoryApiResponse.Detail> {

    /**
     * Every property here is non-nullable, so the parsed Detail is only valid when the server
     * sends all five keys. The order price total is a Long, while the counts and maxPage are Int.
     */
    data class Detail(
        @q_2(name = "total_count")
        val totalCount: Int,

        @q_2(name = "narrow_donate_count")
        val narrowDonateCount: Int,

        @q_2(name = "max_page")
        val maxPage: Int,

        @q_2(name = "order_price_total")
        val orderPriceTotal: Long,

        @q_2(name = "order_list")
        val orderList: List<OrderListItem>
    )

    /**
     * Only orderId, paymentTotal and deliveryReceiptCheckTarget are non-nullable. Every other
     * field may be null or missing. Most dates and times stay as raw strings; only
     * couponExpireDate and couponStayDeadline become LocalDate, through the slash-format
     * annotation. The ticketFlag property reads the key ticket_flg, so renaming the property does
     * not change the JSON it reads.
     */
    data class OrderListItem(
        @q_2(name = "order_id")
        val orderId: Long,

        @q_2(name = "donate_kind")
        val donateKind: Int?,

        @q_2(name = "delivery_status")
        val deliveryStatus: String?,

        @q_2(name = "delivery_url")
        val deliveryUrl: String?,

        @q_2(name = "delivery_comment")
        val deliveryComment: String?,

        @q_2(name = "product_id")
        val productId: Long?,

        @q_2(name = "product_name")
        val productName: String?,

        @q_2(name = "main_image")
        val mainImage: String?,

        @q_2(name = "payment_total")
        val paymentTotal: Long,

        @q_2(name = "shop_name")
        val shopName: String?,

        @q_2(name = "deposit_date")
        val depositDate: String?,

        @q_2(name = "delivery_label")
        val deliveryLabel: String?,

        @q_2(name = "delivery_date")
        val deliveryDate: String?,

        @q_2(name = "delivery_time")
        val deliveryTime: String?,

        @q_2(name = "delivery_name")
        val deliveryName: String?,

        @q_2(name = "donation_label")
        val donationLabel: String?,

        @q_2(name = "payment_date")
        val paymentDate: String?,

        @q_2(name = "delivery_receipt_check_target")
        val deliveryReceiptCheckTarget: Boolean,

        @q_2(name = "delivery_receipt_check_flg")
        val deliveryReceiptCheckFlg: Boolean?,

        @q_2(name = "achievement_percentage")
        val achievementPercentage: Int?,

        @q_2(name = "message")
        val message: String?,

        @q_2(name = "note")
        val note: String?,

        @q_2(name = "coupon_flg")
        val couponFlg: Boolean?,

        @q_2(name = "coupon_status")
        val couponStatus: Int?,

        @q_2(name = "coupon_expire_date")
        @LocalDateSlashYYYYMMDD
        val couponExpireDate: LocalDate?,

        @q_2(name = "letter_send_flg")
        val letterSendFlg: Boolean?,

        @q_2(name = "coupon_alliance_id")
        @CouponAllianceIdParsable
        val couponAllianceId: CouponAllianceId?,

        @q_2(name = "coupon_stay_deadline")
        @LocalDateSlashYYYYMMDD
        val couponStayDeadline: LocalDate?,

        @q_2(name = "gv_flg")
        val gvFlg: Boolean?,

        @q_2(name = "gv_status")
        val gvStatus: Int?,

        @q_2(name = "gv_date")
        val gvDate: String?,

        @q_2(name = "ticket_flg")
        val ticketFlag: Boolean?,

        @q_2(name = "ticket_status")
        val ticketStatus: Int?,

        @q_2(name = "ticket_expired_date")
        val ticketExpiredDate: String?,

        @q_2(name = "product_kind_id")
        val productKindId: Int?,
    )
}
