/*
 * Holds one order entry decoded from JSON, where each constructor property is bound to its
 * snake_case key by the Moshi Json annotation imported under the alias q_2; four properties are
 * nullable.
 */
package jp.telrelia.app.ui.zennero.adapter

import androidx.annotation.Keep
import com.squareup.moshi.Json as q_2

/**
 * Keep stops code shrinking from removing or renaming the class, so its constructor and property
 * names still line up with the JSON keys.
 */
@Keep
data class ZenneRoUnlistedOrder(
    @q_2(name = "order_detail_id") val orderDetailId: Long,
    @q_2(name = "order_id") val orderId: Long,
    @q_2(name = "product_id") val productId: Long,
    @q_2(name = "product_name") val productName: String,
    @q_2(name = "main_image") val mainImage: String,
    @q_2(name = "shop_name") val shopName: String,
    @q_2(name = "delivery_status") val deliveryStatus: String,
    @q_2(name = "donate_year") val donateYear: Int,
    @q_2(name = "announce_date") val announceDate: String,
    @q_2(name = "deliv_select_time") val delivSelectTime: String?,
    @q_2(name = "shipping_type") val shippingType: Int,
    @q_2(name = "post_mailbox_flg") val postMailboxFlg: Boolean,
    @q_2(name = "regular_service_flg") val regularServiceFlg: Boolean,
    @q_2(name = "regular_service") val regularService: String?,
    @q_2(name = "set_delivery_flg") val setDeliveryFlg: Boolean,
    @q_2(name = "delivery_receipt_check_target") val deliveryReceiptCheckTarget: Boolean,
    @q_2(name = "delivery_receipt_check_flg") val deliveryReceiptCheckFlg: Boolean?,
    @q_2(name = "exchanged_flg") val exchangedFlg: Boolean,
    @q_2(name = "sso_id") val ssoId: Int?,
    @q_2(name = "enable_product_detail_transition") val enableProductDetailTransition: Boolean,
    @q_2(name = "will_change_calendar_display_flg") val willChangeCalendarDisplayFlg: Boolean,
) {
    /**
     * Returns a new instance instead of changing this one, because all properties are read-only;
     * for example, an entry whose flag is null yields a copy with true, and the other nineteen
     * values stay the same.
     */
    fun withDeliveryReceiptCheckFlag(flag: Boolean): ZenneRoUnlistedOrder {
        return copy(deliveryReceiptCheckFlg = flag)
    }
}
