/*
 * Handles a click according to kind, casting target to the type that kind expects: INFO posts a
 * fragment result and dismisses the error fragment, LICENSE loads the license page into the
 * activity's web view, and any other kind starts MainActivity.
 */
package app.onestop.error

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.mapper.buildUrlWithParams
import jp.telrelia.app.R
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class ErrorClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
	override fun onClick(view: View) {
		when (kind) {
			INFO -> {
				val fragment = target as OnestopErrorFragment
				// The result carries the error type and is sent only when a request key is set;
				// the fragment is dismissed either way.
				fragment.requestKey?.let { key ->
					val errorType = fragment.onestopErrorType
					fragment.setFragmentResult(
						key,
						bundleOf("error_type" to errorType)
					)
				}
				fragment.dismiss()
			}

			LICENSE -> {
				val activity = target as AtokaraActivity
				val url = buildUrlWithParams(activity, R.string.url_license_notation, emptyMap())
				activity.updateWebViewType(
					WebViewTarget.LicenseTarget(
						url,
						activity.getString(R.string.title_license)
					)
				)
			}

			else -> {
				val activity = target as MailRegistrationSuccessActivity
				activity.progressHud.dismiss()
				val intent = Intent(activity, MainActivity::class.java)
				// These flags clear the current task, so MainActivity becomes its only activity
				// and back cannot return here.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
				activity.startActivity(intent)
				activity.finish()
			}
		}
	}

	companion object {
		const val INFO = 0
		const val LICENSE = 1
	}
}
