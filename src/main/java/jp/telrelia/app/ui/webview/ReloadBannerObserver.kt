/*
 * Each time the fragment starts, tells the reload banner the current URL if the web view's base
 * page type is MAIN_HOME; other page types do nothing.
 */
package jp.telrelia.app.ui.webview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ReloadBannerObserver(private val fragment: WebViewFragment) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        with(fragment) {
            val pageType = getPageType(getWebViewType().base)
            when (pageType) {
                PageType.MAIN_HOME -> {
                    viewModel.reloadBanner.onReloadBannerDismiss(getCurrentUrl())
                }
                else -> {
                    // nothing
                }
            }
        }
    }
}
