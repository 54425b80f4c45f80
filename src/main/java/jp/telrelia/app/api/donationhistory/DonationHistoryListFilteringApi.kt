/*
 * Retrofit endpoint that fetches the filter options and their counts for one year's donation
 * history.
 */
package jp.telrelia.app.api.donationhistory

import retrofit2.http.Field as c_2
import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Single

/**
 * Entries of fieldMap are sent as extra form fields next to year, so the returned counts can
 * reflect filters already chosen.
 */
interface DonationHistoryListFilteringApi {

    /* 寄附履歴 一覧/フィルタリング条件 */
    @o_2("donate/history_condition")
    @e_2
    fun getDonateHistoryCondition(
            @c_2("year") year: Int,
            @d_2 fieldMap: Map<String, String>
    ): Single<DonateHistoryConditionApiResponse>
}
