/*
 * Declares the Retrofit form POST that fetches keyword suggestions, returned as one
 * SuggestApiResponse through a Single.
 */
package jp.telrelia.app.api.search.suggest

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SuggestApi {
    @FormUrlEncoded
    @POST("suggest/get")
    fun get(@Field("keyword") keyword: String?): Single<SuggestApiResponse>
}
