/*
 * Declares the fields that one donation history order row exposes: payment, shop, product, ticket,
 * gv, coupon and delivery data. Default getters compute two of its properties, hasProductId and
 * hasAnythingToSend, from the other fields.
 */
package jp.telrelia.app.model.donationhistory

import app.donationhistory.TicketStatus
import org.threeten.bp.LocalDate

interface TelreliaDonationHistoryListItemInterface {
    val orderId: Long
    val depositDate: String
    val paymentTotal: Long
    val shopName: String
    /**
     * True exactly when productId is non-null.
     */
    val hasProductId: Boolean
        get() = productId != null
    val mainImage: String
    val donationLabel: String?
    val productKindId: ProductKindId?

    val ticketFlg: Boolean?
    val productId: Long?
    val ticketStatus: TicketStatus?
    val ticketExpiredDate: String?
    val gvFlg: Boolean
    val gvDate: String?
    val gvStatus: DonationHistoryGvStatus?

    val couponFlg: Boolean

    /**
     *   有効期限
     */
    val couponExpireDate: LocalDate?
    /**
     *  滞留期限
     */
    val couponStayDeadline: LocalDate?
    val couponAllianceId: CouponAllianceId?
    val couponStatus: DonationHistoryCouponStatus?
    val achievementPercentage: Int?

    val letterSendFlg: Boolean?
    val hasAnythingToSend: Boolean
        get() {
            // The property is copied to a local so the null check can smart-cast it, since an
            // interface property cannot be smart-cast.
            val letterSendFlg = letterSendFlg
            // When letterSendFlg is set, both it and couponFlg must be true. For example,
            // couponFlg true with letterSendFlg false gives false. When it is null, the result is
            // simply !gvFlg.
            return if (letterSendFlg != null) couponFlg && letterSendFlg else !gvFlg
        }

    val deliveryName: String
    val deliveryUrl: String?
    val deliveryTime: String?
    val deliveryDate: String
    val deliveryComment: String?
    val deliveryStatus: String
    val deliveryLabel: String?
    val deliveryReceiptCheckFlg: Boolean
    val deliveryReceiptCheckTarget: Boolean
    val productName: String
}
