/*
 * Moshi model of the parameters of a Supership session storage record, which maps Kotlin
 * properties to snake_case JSON keys.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json

data class SupershipSessionStorageParameters(
    @Json(name = "query_id") val queryId: String,
    @Json(name = "product_id") val productId: Long,
    @Json(name = "s4_ev_param") val evParam: String,
    @Json(name = "c_timestamp") val serverTimestamp: Long,
    @Json(name = "group_id") val groupId: String?,
    @Json(name = "ads_type") val adsType: String,
    @Json(name = "ads_shop_id") val adsShopId: String?,
    @Json(name = "ref_id") val refId: String?,
    val platform: String,
)
