package home

import app.ui.home.HomeFragment
import jp.telrelia.app.R
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget

/** Shows target in the home tab's web view container, where findWebViewFragment looks for it. */
class WebViewOpenAction(val fragment: HomeFragment, val target: WebViewTarget) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.default_fragment, WebViewFragment.newInstance(target, true))
            .commit()
    }
}
