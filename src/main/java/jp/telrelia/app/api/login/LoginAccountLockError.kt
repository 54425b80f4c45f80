/*
 * Wraps an account-lock API error and adds a flag saying whether the account is locked, taking
 * both from the original error and its detail.
 */
package jp.telrelia.app.api.login

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

/**
 * ユーザーアカウントのログインダイアログ表示用モデル
 *
 * @param accountLockFlg ログインロックフラグ true（ロックされている）
 */
data class LoginAccountLockError(
    override val message: String,
    val accountLockFlg: Boolean
) : ApiStatusCodeError.AccountLock(message) {
    companion object {
        fun build(error: ApiStatusCodeError.AccountLock, detail: ApiErrorDetail): LoginAccountLockError {
            // A missing flag in the detail defaults to true, so the account is treated as locked.
            return LoginAccountLockError(error.message, detail.accountLockFlg ?: true)
        }
    }
}
