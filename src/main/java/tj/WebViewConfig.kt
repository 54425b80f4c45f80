package tj

import javax.inject.Inject

/** Settings of the in-app web view, injected into WebViewFragment. */
class WebViewConfig @Inject constructor()
