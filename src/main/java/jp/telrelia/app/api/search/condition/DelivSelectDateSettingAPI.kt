package jp.telrelia.app.api.search.condition

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2
import io.reactivex.Single

/**
 * 検索条件_指定配送時の指定日定期スタンプ有無設定一覧取得
 */
interface DelivSelectDateSettingAPI {

    /**
     * All fifteen filters are required non-null Strings. Plural-named values such as
     * regularServiceIds and recommendIds still travel as one String. The Single yields one
     * response or one error per call.
     */
    @e_2
    @o_2("delivselect/list")
    fun get(
        @c_2("keyword") keyword: String?,
        @c_2("region_id") regionID: String?,
        @c_2("pref_id") prefID: String?,
        @c_2("shop_id") shopID: String?,
        @c_2("category_group_id") categoryGroupID: String?,
        @c_2("category_id") categoryID: String?,
        @c_2("price_range_id") priceRangeID: String?,
        @c_2("shipping_type_id") shippingTypeID: String?,
        @c_2("payment_id") paymentID: String?,
        @c_2("onestop_id") onestopID: String?,
        @c_2("regular_service_flg") regularServiceIds: String?,
        @c_2("ref_id") refId: String?,
        @c_2("recommend_id") recommendIds: String?,
        @c_2("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @c_2("shipping_month") shippingMonth: String?
    ): Single<DelivSelectDateSettingAPIResponse>
}
