/*
 * Moshi adapter that reads a string as a Long: an empty string gives 0, and commas are stripped,
 * so "1,200" becomes 1200.
 */
package jp.telrelia.app.api.favorite

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class StringToLongAdapter {
    @FromJson
    fun fromJson(value: String) = if (value.isEmpty()) {
        0L
    } else {
        value.replace(",","").toLong()
    }
    @ToJson
    fun toJson(value: Long) = value.toString()
}
