package app.functions

import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.login.LoginAccountLockError
import jp.telrelia.app.api.login.LoginPolicyError
import jp.telrelia.app.api.login.LoginValidationError

/**
 * Turns an API error with details into the error its screen shows; [kind] selects the screen
 * (2: login). Errors that the kind does not single out go on as the status error they wrap.
 */
class LoginErrorMapper(private val kind: Int) : (ApiStatusCodeError.ApiDetailError) -> Throwable {
    override fun invoke(e: ApiStatusCodeError.ApiDetailError): Throwable = when (kind) {
        2 -> when (e.error) {
            is ApiStatusCodeError.AccountLock -> LoginAccountLockError.build(e.error, e.detail)
            is ApiStatusCodeError.PolicyViolation -> LoginPolicyError.build(e)
            is ApiStatusCodeError.Validation -> LoginValidationError.build(e.detail)
            else -> e.error
        }
        else -> e
    }
}
