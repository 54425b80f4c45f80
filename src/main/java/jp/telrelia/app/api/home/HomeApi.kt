/*
 * Declares a Retrofit endpoint that form-posts a year to home/index and emits one parsed
 * HomeApiResponse.
 */
package jp.telrelia.app.api.home

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeApi {
    @FormUrlEncoded
    @POST("home/index")
    fun get(
        @Field("year") year: String
    ): Single<HomeApiResponse>
}
