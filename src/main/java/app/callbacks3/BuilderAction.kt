/*
 * Acts on an Rtoaster recommendation builder or on the home web view, depending on kind. Kind 0
 * sets the builder's item codes from source, or from value when source is null. Any other kind
 * ignores its Boolean argument and replaces main_frame in the fragment's child manager with a
 * WebViewFragment for the HomeTabTarget held in value.
 */
package app.callbacks3

import app.home.webview.HomeWebViewFragment
import jp.co.elviro.rtoaster.core.data.RecommendationValues
import jp.telrelia.app.R
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget

@Suppress("UNCHECKED_CAST")
class BuilderAction(private val source: Any?, private val kind: Int, private val value: Any?) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                it as RecommendationValues.Builder
                (source as List<String>?)?.let { codes -> it.itemCodes(codes.toSet()) }
                    ?: it.itemCodes((value as List<String>).toSet())
            }
            else -> { it as Boolean
                (source as HomeWebViewFragment).childFragmentManager.beginTransaction().apply {
                    // The committed replace drops whatever fragment was in main_frame before.
                    replace(R.id.main_frame, WebViewFragment.newInstance(value as WebViewTarget.HomeTabTarget, true))
                }.commit()
            }
        }
    }
}
