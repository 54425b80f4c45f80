package home

import app.ui.home.HomeFragment
import jp.telrelia.app.ui.webview.WebViewFragment

/** Reloads the home tab's web page that was shown when the child tab changed. */
class WebViewReloadAction(
    val fragment: HomeFragment,
    val kind: Int,
    val webViewFragment: WebViewFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> webViewFragment.reload()
        }
    }
}
