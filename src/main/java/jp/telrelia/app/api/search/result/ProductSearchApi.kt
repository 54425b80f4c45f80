/*
 * Declares the Retrofit endpoint for product search. It is sent as a form-encoded POST, and its
 * result arrives as one ProductSearchApiResponse through an RxJava Single.
 */
package jp.telrelia.app.api.search.result

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProductSearchApi {
    /**
     * Each argument becomes one form field under the name in its annotation. Retrofit leaves a
     * field out of the body when its value is null, so callers pass null for any filter they do
     * not use. Several Kotlin names differ from their wire names; for example, s4UserId is sent as
     * ss_uid.
     */
    @FormUrlEncoded
    @POST("v3/product/search")
    fun get(
        @Field("page") page: String?,
        @Field("sort") sort: String?,
        @Field("count") count: String?,
        @Field("keyword") keyword: String?,
        @Field("region_id") regionID: String?,
        @Field("pref_id") prefID: String?,
        @Field("shop_id") shopID: String?,
        @Field("category_group_id") categoryGroupID: String?,
        @Field("category_id") categoryID: String?,
        @Field("price_range_id") priceRangeID: String?,
        @Field("shipping_type_id") shippingTypeID: String?,
        @Field("payment_id") paymentID: String?,
        @Field("onestop_id") onestopID: String?,
        @Field("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @Field("shipping_month") shippingMonth: String?,
        @Field("regular_service_flg") regularServiceIds: String?,
        @Field("ref_id") refId: String?,
        @Field("recommend_id") recommendIds: String?,
        @Field("ss_uid") s4UserId: String?,
        @Field("s4_item_rank") s4LastItemRank: Int?
    ): Single<ProductSearchApiResponse>
}
