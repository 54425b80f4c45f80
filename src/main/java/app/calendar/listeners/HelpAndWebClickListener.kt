package app.calendar.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.mapper.buildUrlWithParams
import jp.telrelia.app.R
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.webview.WebViewTarget

/**
 * Clicks of the help entries: kind 0 opens the calendar's help dialog; kind 1 (AtokaraActivity's
 * footer) shows the terms of service in the activity's web view.
 */
class HelpAndWebClickListener(private val activity: AppCompatActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> if (!HelpDialogFragment.visible) {
                HelpDialogFragment().show(activity.supportFragmentManager, "shipping_help")
            }
            1 -> (activity as AtokaraActivity).run {
                val url = buildUrlWithParams(R.string.url_terms_of_service, emptyMap())
                updateWebViewType(WebViewTarget.TermsTarget(url, getString(R.string.title_terms_of_service)))
            }
        }
    }
}
