/*
 * Retrofit declaration for a form-encoded POST to "price/list" that returns a Single of
 * PriceListApiResponse. It takes the same search conditions as PaymentListApi, except that it
 * sends payment_id where that API sends price_range_id.
 */
package jp.telrelia.app.api.search.condition

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PriceListApi {
    /**
     * Unlike PaymentListApi, keyword has no default here, so callers must pass every argument
     * explicitly.
     */
    @FormUrlEncoded
    @POST("price/list")
    fun get(
        @Field("keyword") keyword: String?,
        @Field("region_id") regionID: String?,
        @Field("pref_id") prefID: String?,
        @Field("shop_id") shopID: String?,
        @Field("category_group_id") categoryGroupID: String?,
        @Field("category_id") categoryID: String?,
        @Field("shipping_type_id") shippingTypeID: String?,
        @Field("payment_id") paymentID: String?,
        @Field("onestop_id") onestopID: String?,
        @Field("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @Field("shipping_month") shippingMonthID: String?,
        @Field("regular_service_flg") regularServiceIds: String?,
        @Field("ref_id") refId: String?,
        @Field("recommend_id") recommendIds: String?
    ): Single<PriceListApiResponse>
}
