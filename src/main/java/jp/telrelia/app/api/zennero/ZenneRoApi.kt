/*
 * Declares the Retrofit form POSTs for the delivery calendar. Each returns one parsed response
 * through a Single.
 */
package jp.telrelia.app.api.zennero

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ZenneRoApi {
    @FormUrlEncoded
    @POST("deliv_calendar/unavailable")
    fun getUnlisted(
            @Field("page") page: Int?,
            @Field("include_already_received_check") includeAlreadyReceivedCheck: Boolean?): Single<UnlistedCalendarApiResponse>

    /**
     * Sends page, year, month and months_to_retrieve as form fields. Retrofit omits any of them
     * whose argument is null.
     */
    @FormUrlEncoded
    @POST("deliv_calendar/monthly")
    fun getMonthly(
            @Field("page") page: Int?,
            @Field("year") year: Int?,
            @Field("month") month: Int?,
            @Field("months_to_retrieve") monthsToRetrieve: Int?): Single<MonthlyCalendarApiResponse>
}
