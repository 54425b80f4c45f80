/*
 * Groups a search's conditions under the short JSON keys the service expects, for Moshi to
 * serialize into a request.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json as q_2

/**
 * Kotlin nullability follows the required and optional notes: count is the only Int, and every
 * filter, even the delivery-date flag deli, is typed String? rather than a number or boolean.
 */
data class SupershipSearchQueries(
    @q_2(name = "sort") val sort: String,  // required
    @q_2(name = "cnt") val count: Int,  // required

    @q_2(name = "q") val keyword: String?,  // optional
    @q_2(name = "s5") val regionId: String?,  // optional
    @q_2(name = "s4") val prefId: String?,  // optional
    @q_2(name = "s3") val shopId: String?,  // optional
    @q_2(name = "cat") val categoryId: String?,  // optional
    @q_2(name = "pri") val priceRangeId: String?,  // optional
    @q_2(name = "ship") val shippingTypeId: String?,  // optional
    @q_2(name = "pay") val paymentId: String?,  // optional
    @q_2(name = "ost") val onestopId: String?,  // optional
    @q_2(name = "deli") val delivSelectDateSettingFlg: String?,  // optional
    @q_2(name = "ship_month") val shippingMonthId: String?  // optional
)
