package app.passwordreset

import android.content.Context
import androidx.core.os.bundleOf
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.ui.password.reissue.PasswordResultFragment

/** The text a failed request shows: a status-code error's own message, any other the timeout text. */
fun Context.onServerError(e: ApiException): String =
    (e as? ApiStatusCodeError)?.message ?: getString(R.string.dialog_timeout_error)

/** The message the API error carries, blank when it has none. */
val ApiException.displayMessage: String
    get() = message.orEmpty()

/** The result screen telling that the new password is set. */
fun PasswordResetFragment.authSuccessDialog(): PasswordResultFragment = PasswordResultFragment().apply {
    arguments = bundleOf(
        "resultStatus" to PasswordResultFragment.ResultStatus.SUCCESS,
        "message" to this@authSuccessDialog.requireContext().getString(R.string.password_reset_done)
    )
}
