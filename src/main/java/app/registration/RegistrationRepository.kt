/*
 * Implements the registration contract over an API built by Retrofit. Each call forwards its
 * string to the matching endpoint. The two Single calls pass the response through a mapper and
 * cast it to the contract's response type, while getIndex returns the endpoint's Completable
 * unchanged.
 */
package app.registration

import app.callbacks6.ResponseMapper
import app.donation.ResultMapper
import app.favorite.RegistrationMapper
import app.api.mapper.ResultTransformer
import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.api.registration.RegistrationApi
import jp.telrelia.app.model.registration.MailVerifyResponseInterface
import jp.telrelia.app.model.registration.RegistrationResponseInterface
import retrofit2.Retrofit

class RegistrationRepository constructor(retrofit: Retrofit) : RegistrationContract {
    /**
     * Built once per repository from the given Retrofit instance, so every call shares its client
     * and converters.
     */
    val api: RegistrationApi = retrofit.create(RegistrationApi::class.java)

    override fun register(s: String): Single<RegistrationResponseInterface> =
            api.registration(s).map(
                    RegistrationMapper(3,
                            ResponseMapper(4)
                    )
            ) as Single<RegistrationResponseInterface>

    override fun verifyMail(s: String): Single<MailVerifyResponseInterface> =
            api.mailVerify(s).map(
                    ResultMapper(6, ResultTransformer(4))
            ) as Single<MailVerifyResponseInterface>

    override fun getIndex(): Completable = api.getIndex()
}
