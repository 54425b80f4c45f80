package wj

import android.content.Context
import android.net.Uri
import app.mapper.hostMatchesResource
import app.mapper.matchesUriResource
import app.mapper.pathStartsWithResource
import jp.telrelia.app.R

/**
 * Tests a web-view URL against the URL, prefix or domain that a string resource holds.
 */
object IntentUtils {

    fun matchesUrl(resId: Int, context: Context, url: String): Boolean =
        matchesUriResource(resId, context, url)

    fun startsWithUrl(resId: Int, context: Context, url: String): Boolean =
        pathStartsWithResource(resId, context, url)

    fun matchesDomain(resId: Int, context: Context, url: String): Boolean =
        hostMatchesResource(resId, context, url)

    // The service's own pages are those on the host of base_url.
    fun isServiceUrl(context: Context, url: String): Boolean =
        Uri.parse(url).host == Uri.parse(context.getString(R.string.base_url)).host
}
