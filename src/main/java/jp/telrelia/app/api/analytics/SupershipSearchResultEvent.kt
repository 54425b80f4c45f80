/*
 * The top-level search-result analytics event, converted by Moshi, which nests the search
 * parameters.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json as q_2

/**
 * params is nullable, so an event may carry no search details.
 */
data class SupershipSearchResultEvent(
  @q_2(name = "c_timestamp") val timestamp: Long,
  @q_2(name = "c_uid") val customerId: String,
  @q_2(name = "c_sid") val sessionId: String,
  @q_2(name = "event_type") val eventType: String,
  @q_2(name = "params") val params: SupershipSearchResultParams?,
  @q_2(name = "platform") val platform: String,
  @q_2(name = "service_name") val serviceName: String,
)
