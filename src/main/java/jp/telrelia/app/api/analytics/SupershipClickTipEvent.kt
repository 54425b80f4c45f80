/*
 * Holds one tip-click analytics event; Moshi writes it as JSON under each annotation's key, such
 * as c_uid for customerId.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json as q_2

/**
 * Only params may be null, so a caller must supply the other five values when building the event.
 */
data class SupershipClickTipEvent(
        // required
        @q_2(name = "service_name") val serviceName: String,
        @q_2(name = "event_type") val eventType: String,
        @q_2(name = "platform") val platform: String,
        @q_2(name = "c_uid") val customerId: String,
        @q_2(name = "c_timestamp") val timestamp: Long,
        // optional
        @q_2(name = "params") val params: SupershipClickTipParams?
)
