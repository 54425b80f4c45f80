/*
 * Top-level Moshi model of a suggest impression event, which nests the query id, keyword and
 * listed items under "params".
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json

/**
 * timestamp uses the key c_timestamp, as serverTimestamp does in
 * SupershipSessionStorageParameters.
 */
data class SupershipSuggestImpressionEvent(
    @Json(name = "service_name") val serviceName: String,
    @Json(name = "event_type") val eventType: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "c_uid") val customerId: String,
    @Json(name = "c_timestamp") val timestamp: Long,
    @Json(name = "params") val params: SupershipSuggestImpressionParams,
)
