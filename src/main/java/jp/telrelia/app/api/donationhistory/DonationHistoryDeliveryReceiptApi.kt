/*
 * Retrofit endpoint that adds an order and year to, or removes them from, the set of donations
 * whose receipt is marked as not received.
 */
package jp.telrelia.app.api.donationhistory

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Completable

interface DonationHistoryDeliveryReceiptApi {

    /* 寄附履歴/履歴修正 - 領収書未受領対象更新 */
    @o_2("history/delivery_receipt_check")
    @e_2
    fun deliveryReceiptCheck(
            @c_2("mode") mode: Int,
            @c_2("order_id") orderId: Long,
            @c_2("donate_year") donateYear: Int
    ): Completable

    /**
     * Allowed values for the mode field: ADD marks the order and REMOVE unmarks it.
     */
    object DeliveryReceiptCheckMode {
        const val ADD = 1
        const val REMOVE = 2
    }
}
