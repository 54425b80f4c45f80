/*
 * Retrofit declarations of two form-encoded POSTs that change a one-stop status. update sends a
 * numeric order id and an Int status and only completes, while updateApplyStatus sends a String
 * order id and emits a parsed result.
 */
package jp.telrelia.app.api.onestop

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OneStopStatusApi {
    //1stop申請ステータスの更新(単体)
    @POST("todo/onestop_status/update")
    @FormUrlEncoded
    fun update(
            @Field("year") year:String,
            @Field("order_id") orderId:Long,
            @Field("onestop_status") oneStopStatus:Int
    ): Completable

    //1stop申請ステータスの更新
    @POST("onestop/apply_status/update")
    @FormUrlEncoded
    fun updateApplyStatus(
            @Field("year") year:String,
            @Field("order_id") orderId:String): Single<OneStopApplyStatusUpdateResult>
}
