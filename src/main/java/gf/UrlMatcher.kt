package gf

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.telrelia.app.R

/**
 * Sorts the URLs a web view meets: which open outside the app, which pages are the app's own,
 * which show the progress bar and which get a title.
 */
class UrlMatcher(val context: Context) {

    /** Hosts whose pages get a header title. */
    val titleHosts: List<String> = listOfNotNull(Uri.parse(context.getString(R.string.base_url)).host)

    /** Pages on the title hosts that show no title. */
    val untitledUrls: List<String> = context.resources.getStringArray(R.array.web_untitled_urls).toList()

    /** Pages where the back button leads to the home screen instead of the previous page. */
    val goHomeUrlPatterns: List<String> = context.resources.getStringArray(R.array.web_go_home_url_patterns).toList()

    /** Pages where the back button closes the web screen. */
    val exitUrlPatterns: List<String> = context.resources.getStringArray(R.array.web_exit_url_patterns).toList()

    private val inAppSchemes = setOf("http", "https", "file", "javascript", "about", "data", "tel")

    /**
     * A URL leaves the app when it carries the external parameter set to 1, or when its scheme is
     * one the web view cannot show (mailto:, market:, ...).
     */
    fun isExternalUrl(uri: Uri): Boolean {
        if (uri.scheme != null && uri.scheme !in inAppSchemes) return true
        return uri.isHierarchical &&
            uri.getQueryParameter(context.getString(R.string.web_page_external_parameter)) == "1"
    }

    fun canHandle(uri: Uri): Boolean = isExternalUrl(uri)

    // The app's own pages are those on a title host.
    fun isInAppPage(uri: Uri): Boolean = titleHosts.any { it == uri.host }

    // Local files load at once; only pages fetched over the network show progress.
    fun shouldShowProgress(url: String): Boolean =
        url.isNotEmpty() && !url.startsWith(context.getString(R.string.local_html_path))

    /**
     * Hands an external URL to the activity of another app that views it. Returns whether one was started.
     */
    fun openExternalIfNeeded(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        if (!isExternalUrl(uri)) return false
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }

    /** What the web view does with a link it is about to load. */
    sealed class UrlAction {
        class External(val intent: Intent, val expired: Boolean) : UrlAction()
        object Close : UrlAction()
        object Logout : UrlAction()
        object ClearCache : UrlAction()
        object Voucher : UrlAction()
        object Donate : UrlAction()
        object DoNothing : UrlAction()
    }
}
