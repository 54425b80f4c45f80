package sg

/**
 * An activity that hosts WebViewFragment and shows a close button for the pages that want one.
 */
interface WebViewHost {
    fun setCloseButtonVisible(visible: Boolean)
}
