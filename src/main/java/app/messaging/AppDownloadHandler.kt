/*
 * Queues PDF downloads with the system DownloadManager. Each request carries the basic-auth
 * credentials, WebView cookies and user agent that the in-app browser uses, so the server accepts
 * it outside the WebView. Any other MIME type is dropped without notice.
 */
package app.messaging

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import okhttp3.Credentials
import jp.telrelia.app.R
import jp.telrelia.app.util.Preference

class AppDownloadHandler(
    val context: Context,
    // ダウンロード時にアプリのトークンを含むクッキーを付加するために使う
    private val cookieManager: AppCookieManager
) {
    /**
     * The service is looked up on the first enqueue, so creating this handler does not touch it.
     */
    private val downloadManager: Lazy<DownloadManager> =
        lazy { context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }

    /**
     * PDFのダウンロード開始処理をDownloadManagerに入れる
     */
    fun enqueueDownload(uri: Uri, contentDisposition: String, mimetype: String) {
        // Only this exact type string passes; any other value returns without queuing anything.
        if (mimetype != "application/pdf") {
            return
        }

        // The name comes from Content-Disposition when present, otherwise from the URL, with the
        // extension chosen from the MIME type.
        val filename = URLUtil.guessFileName(uri.toString(), contentDisposition, mimetype)
        val request = DownloadManager.Request(uri).apply {
            val authorization =
                Credentials.basic(Preference.basicAuthUsername, Preference.basicAuthPassword)
            addRequestHeader("Authorization", authorization)
            // Cookies are read for this exact download URL, so they can include the token cookies
            // set for the base URL.
            val cookie = cookieManager.cookieManager.getCookie(uri.toString())
            if (cookie != null) {
                addRequestHeader("Cookie", cookie)
            }
            // 一部の端末はデバイス名を製品名に置き換える
            val device = mapOf("lynx" to "Pixel 7a")[Build.DEVICE] ?: Build.DEVICE
            // The default_user_agent format is filled with the version string, the device name,
            // the OS release and an empty last argument.
            addRequestHeader(
                "User-Agent",
                context.getString(
                    R.string.default_user_agent,
                    "3.34.2",
                    device,
                    Build.VERSION.RELEASE,
                    ""
                )
            )
            // The file is saved under the public Downloads folder with the guessed name.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle(filename)
            setMimeType(mimetype)
        }
        // The system performs the download and posts its completion notification outside this
        // class.
        downloadManager.value.enqueue(request)
    }
}
