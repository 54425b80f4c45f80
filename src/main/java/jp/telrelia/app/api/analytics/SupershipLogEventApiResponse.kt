/*
 * Holds the service's reply to a logged event, read from the JSON key success.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json as q_2

data class SupershipLogEventApiResponse(
        @q_2(name = "success") val isSuccess: Boolean
)
