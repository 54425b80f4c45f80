/*
 * Receives WebView download starts and passes PDFs from the app's own host to the download
 * handler. On Android 13 or later, or when write-storage permission is already granted, it queues
 * the download at once. Otherwise it stores a DownloadPermissionAction on the fragment and
 * launches the permission request, so the download can be queued once permission is granted.
 */
package app.messaging

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.DownloadListener
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.util.Preference

class WebDownloadListener(
    private val permissionRequester: Context,
    private val fragment: WebViewFragment
) : DownloadListener {
    override fun onDownloadStart(
        url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?,
        contentLength: Long
    ) {
        val resourceUri = Uri.parse(url)
        // Other hosts and non-PDF types are ignored. For example, a PDF served from an external
        // site is not downloaded through this path.
        if (resourceUri.host == Preference.baseUrl.toUri().host && mimetype!! == "application/pdf") {
            when {
                // The version test sends Android 13 and later straight to the download, whatever
                // the permission check returns.
                ContextCompat.checkSelfPermission(
                    permissionRequester, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    fragment.appDownloadManager.enqueueDownload(
                        uri = resourceUri,
                        contentDisposition = contentDisposition!!,
                        mimetype = mimetype
                    )
                }

                else -> {
                    // The action is stored before the request is launched, so it is ready when the
                    // permission result arrives.
                    fragment.pendingPermissionAction = DownloadPermissionAction(
                        fragment = fragment,
                        uri = resourceUri,
                        contentDisposition = contentDisposition,
                        mimetype = mimetype
                    )
                    // Requests the single write-storage permission with no launch options.
                    fragment.requestPermissionLauncher.launch(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, null
                    )
                }
            }
        }
    }
}
