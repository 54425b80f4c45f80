/*
 * Strength check request parameters: the password plus either customer and policy hashes for a
 * change, or a onetime id for a reissue.
 */
package jp.telrelia.app.model.password.strength

/**
 *  パスワードの強度チェックAPIリクエストパラメータ
 */
sealed class PasswordStrengthRequestParams private constructor(val password: String) {
    class Change(password: String, val hashCustomerId: String, val policyHash: String) :
        PasswordStrengthRequestParams(password)

    class Reissue(
        password: String, val onetimeId: String
    ) : PasswordStrengthRequestParams(password)
}
