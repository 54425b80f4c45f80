/*
 * Retrofit declarations for the three registration calls, each a POST whose RxJava return type
 * starts the request on subscription.
 */
package jp.telrelia.app.api.registration

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RegistrationApi {

    /**
     * Completable discards any response body and only signals completion or error.
     */
    @POST("register/index")
    fun getIndex(): Completable

    /**
     * The email is sent as a form-encoded field.
     */
    @POST("register")
    @FormUrlEncoded
    fun registration(
        @Field("email") email: String
    ): Single<RegistrationResponse>

    @POST("register/verify")
    @FormUrlEncoded
    fun mailVerify(
        @Field("id") id: String
    ): Single<MailVerifyResponse>
}
