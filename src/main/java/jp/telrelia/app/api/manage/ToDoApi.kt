/*
 * Retrofit call posting a year form field to fetch the yearly to-do list.
 */
package jp.telrelia.app.api.manage

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ToDoApi {
    @FormUrlEncoded
    @POST("todo/list")
    fun get(@Field("year") year: String): Single<ToDoApiResponse>
}
