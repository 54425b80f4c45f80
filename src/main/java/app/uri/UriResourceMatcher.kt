package app.uri

import android.content.Context
import android.net.Uri

/**
 * Compares a URI with the URL or path that a string resource holds: the host must match when the
 * resource names one, and the paths must be equal apart from a trailing "/".
 */
object UriResourceMatcher {

    fun matches(context: Context, resId: Int, label: String, uri: Uri): Boolean {
        val pattern = Uri.parse(context.getString(resId))
        if (pattern.host != null && pattern.host != uri.host) return false
        return (uri.path ?: "").trimEnd('/') == (pattern.path ?: "").trimEnd('/')
    }
}
