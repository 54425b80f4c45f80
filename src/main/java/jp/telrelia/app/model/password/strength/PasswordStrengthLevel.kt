/*
 * Strength levels from NONE (0) to HIGH (3), each usable directly as a strength response.
 */
package jp.telrelia.app.model.password.strength

/**
 *  パスワードの強度レベル
 */
enum class PasswordStrengthLevel(override val level: Int) :
    PasswordStrengthResponseInterface {
    NONE(0),
    LOW(1),
    MIDDLE(2),
    HIGH(3)
}
