/*
 * Declares the Retrofit calls for donation certificates: reading the information for a year,
 * applying for or cancelling an advance request, and reading or applying for past mailings. Each
 * call is a form-encoded POST that returns a Single of its own response type.
 */
package jp.telrelia.app.api.certificate

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import io.reactivex.Single

interface DonationCertificateAPI {
    @FormUrlEncoded
    @POST("donation_certificate/index")
    fun getInformation(
        @Field("year") year: String,
    ): Single<DonationCertificateInformationResponse>

    @FormUrlEncoded
    @POST("donation_certificate/apply")
    fun applyBeforehand(
        @Field("year") year: String,
    ): Single<BeforehandApplyResponse>

    /**
     * The Kotlin parameter is named year, but its value is sent as the apply_id form field.
     */
    @FormUrlEncoded
    @POST("donation_certificate/cancel")
    fun cancelBeforehand(
        @Field("apply_id") year: String,
    ): Single<BeforehandCancelResponse>

    @FormUrlEncoded
    @POST("donation_certificate/previous/index")
    fun getPastMailingConfirm(
        @Field("year") year: String,
    ): Single<PastMailingConfirmResponse>

    @FormUrlEncoded
    @POST("donation_certificate/previous/apply")
    fun applyPast(
        @Field("year") year: String,
    ): Single<PastApplyResponse>
}
