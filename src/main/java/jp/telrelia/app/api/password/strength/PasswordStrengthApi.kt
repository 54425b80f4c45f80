/*
 * Declares a Retrofit call that posts a password form to password_strength/check and emits the
 * parsed response once through an RxJava Single.
 */
package jp.telrelia.app.api.password.strength

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PasswordStrengthApi {

    @FormUrlEncoded
    @POST("password_strength/check")
    fun check(
        @Field("password") password: String,
        @Field("onetime_id") onetimeId: String? = null,
        @Field("hash_customer_id") hashCustomerId: String? = null,
        @Field("policy_hash") policyHash: String? = null
    ): Single<PasswordStrengthApiResponse>
}
