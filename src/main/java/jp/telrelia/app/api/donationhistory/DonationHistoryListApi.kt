/*
 * Retrofit endpoint that fetches one page of donation history for a year and kind, with any extra
 * filters sent as form fields.
 */
package jp.telrelia.app.api.donationhistory

import retrofit2.http.Field as c_2
import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Single

/**
 * Retrofit leaves out a null page field from the form body. Each entry of fieldMap becomes its own
 * form field.
 */
interface DonationHistoryListApi {
    /* 寄附履歴 一覧 */
    @o_2("donate/history")
    @e_2
    fun getDonateHistory(
            @c_2("page") page: Int?,
            @c_2("year") year: Int,
            @c_2("kind") kind: Int,
            @d_2 fieldMap: Map<String, String>
    ): Single<DonateHistoryApiResponse>

    /**
     * Allowed values for the kind field.
     */
    object DonateHistoryKind {
        const val TELRELIA = 1
        const val OTHER = 2
    }
}
