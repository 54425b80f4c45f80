/*
 * Opens the help page in the Atokara screen's WebView on click, built from its URL resource with
 * no extra parameters and titled helpTitle.
 */
package app.ui.listeners

import android.view.View
import app.mapper.buildUrlWithParams
import jp.telrelia.app.R
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class HelpDialogClickListener(private val activity: AtokaraActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = this.activity.buildUrlWithParams(R.string.url_webview_help, emptyMap())
        this.activity.updateWebViewType(
            WebViewTarget.CategoryTarget(
                url,
                this.activity.getString(R.string.helpTitle)
            )
        )
    }
}
