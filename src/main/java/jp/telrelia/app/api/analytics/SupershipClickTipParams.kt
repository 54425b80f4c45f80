/*
 * Carries the detail block of a tip-click event, serialized by Moshi under the annotated
 * snake_case keys.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json as q_2

/**
 * The property rank is written as banner_no, and type has no annotation, so its Kotlin name is the
 * key; categoryId becomes a JSON array, and refId is the only nullable field.
 */
data class SupershipClickTipParams(
        // required
        @q_2(name = "session_id") val sessionId: String,
        @q_2(name = "query_id") val queryId: String,
        @q_2(name = "banner_no") val rank: Long,
        @q_2(name = "item_id") val itemId: String,
        @q_2(name = "content_type_id") val contentTypeId: String,
        @q_2(name = "category_id") val categoryId: List<String>,
        @q_2(name = "shop_id") val shopId: String,
        @q_2(name = "ref_id") val refId: String?,
        val type: String
)
