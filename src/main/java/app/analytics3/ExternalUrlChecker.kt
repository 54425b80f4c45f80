package app.analytics3

import android.content.Context
import android.net.Uri
import app.events.HomeViewModelContract
import jp.telrelia.app.ui.webview.WebViewTarget

/**
 * Tells a link that leaves the service's site (another host than the base URL's) from one of its
 * own pages.
 */
class ExternalUrlChecker(private val context: Context) {
    sealed class Result {
        object Internal : Result()
        object External : Result()
    }

    /** What the back button does on a web page. */
    enum class Action { GoBack, GoHome, Exit }

    fun check(url: String, target: WebViewTarget, baseUrl: String, appStore: HomeViewModelContract): Result =
        if (Uri.parse(url).host == Uri.parse(baseUrl).host) Result.Internal else Result.External
}
