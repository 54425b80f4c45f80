/*
 * Declares a Retrofit endpoint that sends the current search conditions and returns, through an
 * RxJava Single, the list of delivery-date and recurring-stamp settings matching them. Callers
 * subscribe to the returned Single, which emits one parsed response or an error.
 */
package jp.telrelia.app.api.search.condition

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2
import io.reactivex.Single

/**
 * 検索条件_指定配送時の指定日定期スタンプ有無設定一覧取得
 */
interface DelivSelectDateSettingAPI {

    /**
     * Sends a form-encoded POST to the relative path "delivselect/list". Each parameter becomes
     * one form field, and Retrofit leaves out null fields, so only the conditions actually set are
     * sent.
     */
    @e_2
    @o_2("delivselect/list")
    fun get(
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
        @Field("regular_service_flg") regularServiceIds: String?,
        @Field("ref_id") refId: String?,
        @Field("recommend_id") recommendIds: String?,
        @Field("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @Field("shipping_month") shippingMonth: String?
    ): Single<DelivSelectDateSettingAPIResponse>
}
