/*
 * Declares a Retrofit endpoint that posts search filters as a form to category/list and emits one
 * CategoryListApiResponse through an RxJava Single.
 */
package jp.telrelia.app.api.search.condition

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Single

/**
 * It takes the same filters as AreaListApi, except that the category group and category fields are
 * replaced by region, prefecture and shop IDs. Null arguments are left out of the form.
 */
interface CategoryListApi {
    @o_2("category/list")
    @e_2
    fun get(

        @Field("keyword")  keyword: String?,
        @Field("region_id") regionID: String?,
        @Field("pref_id") prefID: String?,
        @Field("shop_id") shopID: String?,
        @Field("price_range_id")  priceRangeID: String?,
        @Field("shipping_type_id") shippingTypeID: String?,
        @Field("payment_id")  paymentID: String?,
        @Field("onestop_id") onestopID: String?,
        @Field("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @Field("shipping_month")  shippingMonthID: String?,
        @Field("regular_service_flg") regularServiceIds: String?,
        @Field("ref_id")  refId: String?,
        @Field("recommend_id") recommendIds: String?
    ): Single<CategoryListApiResponse>
}
