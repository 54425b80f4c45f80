package jp.telrelia.app.api.donationhistory

import Ec.c_2
import Ec.d_2
import Ec.e_2
import Ec.o_2

import io.reactivex.Completable
import io.reactivex.Single

interface DonationHistoryPostingApi {

    /* 寄附履歴/投稿/履歴投稿書式取得 */
    @o_2("donate/manual_history_rule")
    fun getOtherDonationHistoryRule(): Single<OtherDonationHistoryRuleApiResponse>

    /* 寄附履歴/投稿/履歴投稿・削除 */
    @o_2("donate/manual_history_donation")
    @e_2
    fun manualHistoryDonation(
            @c_2("mode") mode: Int,
            @c_2("order_id") orderId: Long?,
            @d_2 fieldMap: Map<String, String>
    ): Completable

    /**
     * Values for mode; orderId may be null here, unlike in deliveryReceiptCheck.
     */
    object ManualHistoryDonationMode {
        const val UPDATE = 1
        const val DELETE = 2
    }
}
