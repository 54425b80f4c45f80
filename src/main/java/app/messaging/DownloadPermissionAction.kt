/*
 * Holds a download deferred while storage permission is requested. Invoking it queues the saved
 * URI through the fragment's download handler, so both nullable fields must be non-null by then.
 */
package app.messaging

import android.net.Uri
import jp.telrelia.app.ui.webview.WebViewFragment

class DownloadPermissionAction(
    val fragment: WebViewFragment,
    val uri: Uri,
    val contentDisposition: String?,
    val mimetype: String?
) : Function0<Unit> {
    override fun invoke() {
        fragment.appDownloadManager.enqueueDownload(uri, contentDisposition!!, mimetype!!)
    }
}
