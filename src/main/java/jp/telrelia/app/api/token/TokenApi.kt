/*
 * Coroutine-based Retrofit form POST that sends a refresh token to token/token_update and discards
 * the response body.
 */
package jp.telrelia.app.api.token

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

interface TokenApi {

    @e_2
    @o_2(Path.update)
    suspend fun update(
        @c_2("refresh_token") refreshToken: String?
    ): Unit

    object Path {

        const val update = "token/token_update"
    }
}
