/*
 * Posts one to-do check change as form fields and signals only completion; Retrofit leaves a null
 * order id out of the form.
 */
package jp.telrelia.app.api.manage

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ToDoUpdateApi {
    @FormUrlEncoded
    @POST("todo/update")
    fun update(
        @Field("type") checkType: String,
        @Field("year") year: String,
        @Field("check_flg") isChecked: String,
        @Field("order_id") orderId: String?
    ):Completable
}
