/*
 * Declares a Retrofit call that posts a UUID and the product IDs as one form string to record
 * browsing history, and it completes without a body.
 */
package jp.telrelia.app.api.browsinghistory

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import io.reactivex.Completable

interface BrowsingHistoryApi {
    /**
     * @param uuid UUID
     */
    @FormUrlEncoded
    @POST("browsing_history/add")
    fun add(
        @Field("uuid") uuid: String,
        @Field("product_ids") productIds: String,
    ): Completable
}
