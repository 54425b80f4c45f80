package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json

// クリック計測
data class SupershipClickProductEvent constructor(
    @Json(name="c_timestamp")
    val timestamp:Long,

    @Json(name="c_uid")
    val customerId:String,

    @Json(name="c_sid")
    val sessionId:String,

    @Json(name="event_type")
    val eventType:String,

    @Json(name="params")
    val params: SupershipClickProductParams?,

    @Json(name="platform")
    val platform:String,

    @Json(name="service_name")
    val serviceName:String
)
