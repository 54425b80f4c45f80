/*
 * Declares a Retrofit service with two form-encoded POST calls: one fetches badge counts for a
 * year as a Single, and one deletes the donation-history badge for a year as a Completable.
 */
package jp.telrelia.app.api.badge

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import io.reactivex.Completable
import io.reactivex.Single

interface BadgeApi {

    /**
     * Int values to send as the news_only_flg and atokara_flg fields of get; ALL is 0.
     */
    object NewsOnlyFlg {
        const val ALL: Int = 0
        const val ATOKARA: Int = 1
        const val NEWS_ONLY: Int = 1
    }

    @FormUrlEncoded
    @POST("badge/get")
    fun get(
        @Field("year") year: String,
        @Field("news_only_flg") newsOnlyFlg: Int,
        @Field("atokara_flg") atokaraFlg: Int,
    ): Single<BadgeApiResponse>

    @FormUrlEncoded
    @POST("donation_history_badge/delete")
    fun delete(
        @Field("year") year: String,
    ): Completable
}
