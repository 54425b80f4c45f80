/*
 * Runs a FileChooserLauncher, and when it returns false, answers the WebView file callback with
 * null so the page's pending file request is released.
 */
package jp.telrelia.app.ui.webview

import android.net.Uri
import android.webkit.ValueCallback

class FileChooserCancelAction(
    private val launcher: FileChooserLauncher,
    private val callback: ValueCallback<Array<Uri>>,
) : () -> Unit {
    override fun invoke() {
        // ファイル選択を起動
        if (!launcher()) {
            // 起動できなかったらキャンセルとして扱う
            callback.onReceiveValue(null)
        }
    }
}
