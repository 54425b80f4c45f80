/*
 * Shared no-op () -> Unit for places that need an action but should do nothing.
 */
package jp.telrelia.app.ui.webview

object DoNothingAction : () -> Unit {
    override fun invoke() {
        // なにもしない
    }
}
