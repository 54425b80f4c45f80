/*
 * Retrofit declaration for a form-encoded POST to "payment/list", sending the current search
 * conditions and returning one PaymentListApiResponse through a Single. Retrofit leaves out any
 * field passed as null, so only the conditions that are set reach the server.
 */
package jp.telrelia.app.api.search.condition

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentListApi {
    /**
     * Only keyword has a default, so Kotlin callers must pass every other argument, even when it
     * is null.
     */
    @FormUrlEncoded
    @POST("payment/list")
    fun get(
        @Field("keyword") keyword: String? = null,
        @Field("region_id") regionID: String?,
        @Field("pref_id") prefID: String?,
        @Field("shop_id") shopID: String?,
        @Field("category_group_id") categoryGroupID: String?,
        @Field("category_id") categoryID: String?,
        @Field("price_range_id") priceRangeID: String?,
        @Field("shipping_type_id") shippingTypeID: String?,
        @Field("onestop_id") onestopID: String?,
        @Field("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @Field("shipping_month") shippingMonthID: String?,
        @Field("regular_service_flg") regularServiceIds: String?,
        @Field("ref_id") refId: String?,
        @Field("recommend_id") recommendIds: String?
    ): Single<PaymentListApiResponse>
}
