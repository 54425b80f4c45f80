/*
 * One suggested keyword together with its rank, which is serialized under the key "no".
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json

data class SupershipSuggestItem(
    @Json(name = "no") val rank: Long,
    val keyword: String,
)
