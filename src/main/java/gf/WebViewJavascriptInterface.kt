package gf

import javax.inject.Inject

/**
 * The object WebViewFragment hands the page under the name "WebViewJavascriptInterface"; the
 * page's scripts find it there.
 */
class WebViewJavascriptInterface @Inject constructor()
