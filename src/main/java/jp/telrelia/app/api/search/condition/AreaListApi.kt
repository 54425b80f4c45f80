package jp.telrelia.app.api.search.condition

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Single

/**
 * Every filter is a non-null String, so callers must pass a value for each one. regularServiceIds
 * and recommendIds are single Strings, so the caller joins multiple IDs itself. Single yields one
 * response or one error.
 */
interface AreaListApi {
    @o_2("area/list")
    @e_2
    fun get(
        @c_2("keyword")  keyword: String?,
        @c_2("category_group_id") categoryGroupID: String?,
        @c_2("category_id") categoryID: String?,
        @c_2("price_range_id")  priceRangeID: String?,
        @c_2("shipping_type_id") shippingTypeID: String?,
        @c_2("payment_id")  paymentID: String?,
        @c_2("onestop_id") onestopID: String?,
        @c_2("deliv_select_date_setting_flg") delivSelectDateSettingFlg: String?,
        @c_2("shipping_month")  shippingMonthID: String?,
        @c_2("regular_service_flg") regularServiceIds: String?,
        @c_2("ref_id")  refId: String?,
        @c_2("recommend_id") recommendIds: String?
    ): Single<AreaListApiResponse>
}
