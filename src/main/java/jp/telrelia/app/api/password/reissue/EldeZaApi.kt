/*
 * Declares the Retrofit endpoints of the password reissue flow, each returning an RxJava type.
 * index fetches the list of secret items, and requestReissue sends an email with an authType plus
 * optional phone or secret fields. The two confirm calls each take a onetime_id, the key that
 * requestReissue's result carries.
 */
package jp.telrelia.app.api.password.reissue

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Completable
import io.reactivex.Single

interface EldeZaApi {

    /**
     * The paths are const so they can serve as annotation arguments, and the two confirm endpoints
     * refer to them instead of repeating the strings.
     */
    object Path {
        const val forgotIndexConfirm = "forgot/index/confirm"
        const val forgotReissueConfirm = "forgot/reissue/confirm"
    }

    @o_2("forgot/index")
    fun index(): Single<EldeZaIndexResponse>

    /**
     * Retrofit omits any form field whose value is null, so the defaulted nulls drop tel01 to
     * tel03 and the secret fields from the body; the defaults only apply to Kotlin callers.
     */
    @e_2
    @o_2("forgot/reissue")
    fun requestReissue(
        @c_2("email") email: String?,
        @c_2("auth_type") authType: Int,
        @c_2("tel01") tel1: String? = null,
        @c_2("tel02") tel2: String? = null,
        @c_2("tel03") tel3: String? = null,
        @c_2("secret_id") secretId: Int? = null,
        @c_2("secret_password") secretPassword: String? = null
    ): Single<EldeZaApiResponse>

    /**
     * As a Completable, this reports only success or an error, and no response body is parsed.
     */
    @o_2(Path.forgotIndexConfirm)
    @e_2
    fun initConfirm(
        @c_2("onetime_id") onetimeId: String
    ): Completable

    @o_2(Path.forgotReissueConfirm)
    @e_2
    fun requestConfirm(
        @c_2("onetime_id") onetimeId: String,
        @c_2("auth_code") authCode: String,
        @c_2("password") password: String,
        @c_2("password02") password02: String
    ): Single<PasswordConfirmApiResponse>
}
