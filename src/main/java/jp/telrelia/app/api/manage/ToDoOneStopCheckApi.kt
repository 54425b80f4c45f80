/*
 * Retrofit call posting a year form field to fetch the one-stop availability status.
 */
package jp.telrelia.app.api.manage

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ToDoOneStopCheckApi {
    @FormUrlEncoded
    @POST("todo/onestop_availability_check")
    fun get(@Field("year") year: String): Single<ToDoOneStopCheckApiResponse>
}
