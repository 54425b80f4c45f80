/*
 * Declares a Retrofit call that form-posts a refresh token to logout and only signals completion
 * or failure.
 */
package jp.telrelia.app.api.login

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogoutApi {
    object Path {
        const val logout = "logout"
    }

    @FormUrlEncoded
    @POST(Path.logout)
    fun logout(
        @Field("refresh_token") refreshToken: String
    ): Completable
}
