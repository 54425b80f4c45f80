/*
 * Payload for the "params" field of SupershipSuggestImpressionEvent.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json

/**
 * items defaults to an empty list but still accepts null.
 */
data class SupershipSuggestImpressionParams(
    @Json(name = "query_id") val queryId: String,
    val requests: SupershipSuggestQuery,
    val items: List<SupershipSuggestItem>? = emptyList(),
)
