/*
 * Retrofit endpoints for donations entered by hand: one fetches the posting format rule, and the
 * other creates, updates or deletes an entry.
 */
package jp.telrelia.app.api.donationhistory

import retrofit2.http.Field as c_2
import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The rule request sends no parameters. Retrofit leaves out a null orderId from the form body on
 * manualHistoryDonation.
 */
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
     * Allowed values for the mode field of manualHistoryDonation.
     */
    object ManualHistoryDonationMode {
        const val UPDATE = 1
        const val DELETE = 2
    }
}
