package jp.telrelia.app.api.search.condition

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Single

/**
 * Same filters as AreaListApi, except region_id, pref_id and shop_id replace the category_group_id
 * and category_id keys. Every argument is a non-null String.
 */
interface CategoryListApi {
    @o_2("category/list")
    @e_2
    fun get(

        @c_2("keyword")  keyword: String?,
        @c_2("region_id") regionID: String?,
        @c_2("pref_id") prefID: String?,
        @c_2("shop_id") shopID: String?,
        @c_2("price_range_id")  priceRangeID: String?,
        @c_2("shipping_type_id") shippingTypeID: String?,
        @c_2("payment_id")  paymentID: String?,
        @c_2("onestop_id") onestopID: String?,
        @c_2("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @c_2("shipping_month")  shippingMonthID: String?,
        @c_2("regular_service_flg") regularServiceIds: String?,
        @c_2("ref_id")  refId: String?,
        @c_2("recommend_id") recommendIds: String?
    ): Single<CategoryListApiResponse>
}
