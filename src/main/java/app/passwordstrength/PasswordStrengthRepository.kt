/*
 * Gives password checks through a Retrofit-built PasswordStrengthApi: validatePassword runs a
 * ChoiceCallback for the password each time the Single is subscribed to, and checkStrength chooses
 * the API call's arguments by request kind, then sends every reply through one shared map step.
 */
package app.passwordstrength

import retrofit2.Retrofit as ServiceLocator
import app.dispatch.ResultConverter
import app.belrora.ChoiceCallback
import app.rx.mapping.CountMapper
import app.text.RegexPattern
import io.reactivex.Single
import jp.telrelia.app.api.password.strength.PasswordStrengthApi
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface

class PasswordStrengthRepository(serviceLocator: ServiceLocator) : StrengthApi {

    companion object {
        val mixedCharsPattern = RegexPattern("([0-9].*[a-z]|[a-z].*[0-9])")
        /**
         * Anchored at both ends, so the whole password must be one or more of the listed ASCII
         * letters, digits, space and symbols, plus ¥.
         */
        val allowedCharsPattern =
            RegexPattern("^[0-9a-zA-Z \\-!\"#$%&'()*+,./:;<=>?@¥^_`{|}~]+$")
    }

    /**
     * Retrofit builds the API implementation once, when the repository is constructed, and every
     * call below reuses it.
     */
    private val api: PasswordStrengthApi = serviceLocator.create(PasswordStrengthApi::class.java)

    override fun validatePassword(password: String): Single<Boolean> = Single.create(
        ChoiceCallback(password)
    )

    override fun checkStrength(params: PasswordStrengthRequestParams): Single<PasswordStrengthResponseInterface> {
        // The `when` has no else branch, so it must cover both request kinds: Reissue sends the
        // one-time id, and Change sends the customer and policy hashes as named arguments.
        return when (params) {
            is PasswordStrengthRequestParams.Reissue -> api.check(
                params.password,
                params.onetimeId,
            )
            is PasswordStrengthRequestParams.Change -> api.check(
                params.password,
                hashCustomerId = params.hashCustomerId,
                policyHash = params.policyHash
            )
        }
            .map(
                CountMapper(
                    4,
                    ResultConverter(4)
                )
            ) as Single<PasswordStrengthResponseInterface>
    }
}
