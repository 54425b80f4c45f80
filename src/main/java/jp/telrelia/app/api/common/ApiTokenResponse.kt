/*
 * Moshi maps the JSON key refresh_token onto refreshToken, which may be null.
 */
package jp.telrelia.app.api.common

import com.squareup.moshi.Json as q_2

data class ApiTokenResponse(
        val token: String,
        @param:q_2(name = "refresh_token") val refreshToken: String?
)
