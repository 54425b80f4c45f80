package app.ui.listeners

import android.view.View
import app.ui.fragment2.OneStopOrderStatusFragment
import app.util.AppUtils
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.webview.WebViewTarget

// kind 0: search on the Atokara screen, otherwise: back navigation from the status fragment
class AtokaraClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * target must be an AtokaraActivity when kind is 0 and a OneStopOrderStatusFragment otherwise;
     * a mismatch throws ClassCastException on the click.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as AtokaraActivity
                // The search bar loses its keyboard and focus before the WebView switches to
                // the site's search for its current text.
                AppUtils.hideKeyboard(activity.binding.atokaraSearchBar)
                activity.binding.atokaraSearchBar.clearFocus()
                activity.updateWebViewType(
                    WebViewTarget.VerificationTarget(
                    activity,
                    activity.binding.atokaraSearchBar.query.toString()
                ))
            }
            else -> (target as OneStopOrderStatusFragment).activity?.onBackPressed()
        }
    }
}
