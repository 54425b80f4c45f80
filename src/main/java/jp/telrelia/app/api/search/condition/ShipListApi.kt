/*
 * Declares a Retrofit form-encoded POST to ship/list that sends the search conditions as fields
 * and delivers one ShipListApiResponse through an RxJava Single.
 */
package jp.telrelia.app.api.search.condition

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * ship/list の一覧取得APIです
 *
 */
interface ShipListApi {
    @FormUrlEncoded
    @POST("ship/list")
    fun get(@Field("keyword") keyword: String?
        , @Field("region_id") regionID: String?
        , @Field("pref_id") prefID: String?
        , @Field("shop_id") shopID: String?
        , @Field("category_group_id") categoryGroupID: String?
        , @Field("category_id") categoryID: String?
        , @Field("price_range_id") priceRangeID: String?
        , @Field("payment_id") paymentID: String?
        , @Field("onestop_id") onestopID: String?
        , @Field("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?
            , @Field("shipping_month") shippingMonthID: String?
        , @Field("regular_service_flg") regularServiceIds: String?
        , @Field("ref_id") refId: String?,
          @Field("recommend_id") recommendIds: String?
    ): Single<ShipListApiResponse>
}
