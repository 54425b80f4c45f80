/*
 * Strength check response shape, which exposes one integer level.
 */
package jp.telrelia.app.model.password.strength

/**
 *  パスワード強度チェックのAPIレスポンス型
 */
interface PasswordStrengthResponseInterface {
    val level: Int
}
