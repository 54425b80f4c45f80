/*
 * Defines the actions dispatched for password strength checks: a result holding either the
 * response or an ApiException, and a reset.
 */
package app.time

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface

sealed class PasswordStrengthAction : Action {
    class ResultAction(val result: Result<PasswordStrengthResponseInterface, ApiException>) : PasswordStrengthAction()

    /** Clears the last strength check. */
    object Reset : PasswordStrengthAction()
}
