/*
 * Params of a suggestion click event; keyword has no @Json, so Moshi uses its Kotlin name.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json

data class SupershipClickSuggestionParams(
    @Json(name="query_id")
    val queryId:String,

    @Json(name="no")
    val rank:Long, //順位

    val keyword:String
)
