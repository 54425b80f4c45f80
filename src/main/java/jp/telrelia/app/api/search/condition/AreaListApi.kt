/*
 * Declares a Retrofit endpoint that posts search filters as a form to area/list and emits one
 * parsed AreaListApiResponse through an RxJava Single. Every filter is nullable, and Retrofit
 * leaves a null field out of the form body.
 */
package jp.telrelia.app.api.search.condition

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Single

interface AreaListApi {
    /**
     * The path is relative to the Retrofit base URL.
     */
    @o_2("area/list")
    @e_2
    fun get(
        @Field("keyword")  keyword: String?,
        @Field("category_group_id") categoryGroupID: String?,
        @Field("category_id") categoryID: String?,
        @Field("price_range_id")  priceRangeID: String?,
        @Field("shipping_type_id") shippingTypeID: String?,
        @Field("payment_id")  paymentID: String?,
        @Field("onestop_id") onestopID: String?,
        @Field("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @Field("shipping_month")  shippingMonthID: String?,
        @Field("regular_service_flg") regularServiceIds: String?,
        @Field("ref_id")  refId: String?,
        @Field("recommend_id") recommendIds: String?
    ): Single<AreaListApiResponse>
}
