/*
 * Defines two Retrofit calls: one form-posts login credentials and yields one LoginApiResponse,
 * and one posts to login/index and only signals completion or failure.
 */
package jp.telrelia.app.api.login

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {
    object Path {
        const val login = "login"
    }

    @FormUrlEncoded
    @POST(Path.login)
    fun login(
        @Field("login_id") loginId: String,
        @Field("password") password: String
    ): Single<LoginApiResponse>

    @POST("login/index")
    fun index(): Completable
}
