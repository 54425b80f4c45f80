package app.passwordstrength

import io.reactivex.Single
import jp.telrelia.app.model.password.strength.PasswordStrengthLevel
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface

/**
 * Password strength: the local rules first, then the server's level.
 */
interface StrengthApi {
    fun validatePassword(password: String): Single<Boolean>

    fun checkStrength(params: PasswordStrengthRequestParams): Single<PasswordStrengthResponseInterface>

    /**
     * A password that breaks the local rules gets level NONE without asking the server.
     */
    fun getPasswordStrength(params: PasswordStrengthRequestParams, valid: Boolean): Single<PasswordStrengthResponseInterface> =
        if (valid) checkStrength(params) else Single.just(PasswordStrengthLevel.NONE)
}
