/*
 * Declares Retrofit endpoints for the one-stop flow; each posts form-encoded fields and returns an
 * RxJava Single that emits one parsed reply or an error. The two save methods share one path and
 * differ in the recovery_flg they send by default and in their other fields: the normal save adds
 * itv, hav and epr, while the recovery save adds e_ninsho_use_code and recovery_list.
 */
package jp.telrelia.app.api.onestop

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OneStopShopApi {
    /**
     * 指定した受注のe認証申請状況を確認
     */
    @FormUrlEncoded
    @POST("onestop/apply_status/e_ninsho_check")
    fun getOneStopShopOrderStatus(
        @Field("year") year: String,
        @Field("local_governments_cd") localGovernmentsCd: String,
        @Field("onestopIdList") onestopIdList: String,
    ): Single<OneStopShopOrderStatusApiResponse>

    /**
     * ワンストップ請求受注メーカー一覧を取得
     */
    @FormUrlEncoded
    @POST("onestop/shop")
    fun getShopList(
        @Field("year") year: String,
    ): Single<OneStopShopListApiResponse>

    /**
     * ワンストップ請求受注メーカーの受注商品一覧を取得
     */
    @FormUrlEncoded
    @POST("onestop/order")
    fun getOrderList(
        @Field("year") year: String,
        @Field("shop_id") shopId: Long,
    ): Single<OneStopOrderListApiResponse>

    /**
     * ワンストップ特例の申請結果を保存
     */
    @FormUrlEncoded
    @POST("onestop/save")
    fun saveOneStopRequestResult(
        @Field("recovery_flg") recoveryFlag: Int = RecoveryFlag.NORMAL.value,
        @Field("itv") itv: String,
        @Field("hav") hav: String,
        @Field("epr") epr: String,
        @Field("year") year: String,
        @Field("shop_id") shopId: Long,
        @Field("order_id") orderIds: String,
        @Field("tnc") tnc: String,
    ): Single<SaveOneStopRequestApiResult>

    /**
     * 復旧を保存
     */
    @FormUrlEncoded
    @POST("onestop/save")
    fun saveOneStopRequestResultToRecover(
        @Field("recovery_flg") recoveryFlag: Int = RecoveryFlag.RECOVER.value,
        @Field("year") year: String,
        @Field("shop_id") shopId: Long,
        @Field("order_id") orderIds: String,
        @Field("tnc") tnc: String,
        @Field("e_ninsho_use_code") eNinshoUseCode: String,
        @Field("recovery_list") ordersToRecover: String,
    ): Single<SaveOneStopRequestApiResult>

    companion object {
        // A comma constant; the id fields in this interface, such as onestopIdList and order_id,
        // are each sent as one String.
        const val ORDER_ID_SEPARATOR = ","

        // value is the number sent as recovery_flg, so NORMAL sends 0 and RECOVER sends 1;
        // changing an entry's number changes what the server receives.
        enum class RecoveryFlag(val value: Int) {
            NORMAL(0),
            RECOVER(1),
        }
    }
}
