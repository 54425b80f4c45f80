package app.registration

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.registration.MailVerifyResponseInterface
import jp.telrelia.app.model.registration.RegistrationResponseInterface

/**
 * Registration against the API: send the address to register, verify the mail link's id, and
 * open the session (RegistrationRepository).
 */
interface RegistrationContract {
    fun register(s: String): Single<RegistrationResponseInterface>

    fun verifyMail(s: String): Single<MailVerifyResponseInterface>

    fun getIndex(): Completable
}
