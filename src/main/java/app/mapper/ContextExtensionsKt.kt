/*
 * Android helpers that read URLs and text from string resources: they test a parsed URL's host or
 * path against a resource, build URLs on the primary base URL, open URLs through a VIEW intent and
 * format message lists. Each receiver form needs its own JvmName because it has the same JVM
 * signature as the plain function it delegates to.
 */
@file:JvmName("ContextExtensionsKt")

package app.mapper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.uri.UriResourceMatcher
import gf.UrlMatcher
import jp.telrelia.app.R

// Puts decrypted credentials in front of the host when both are available
fun getAuthenticatedBaseUrl(context: Context): String {
    val primaryUrl = context.getString(R.string.primary_base_url)
    val alternativeUrl = context.getString(R.string.alternative_base_url)
    val username = AesDecryptor.decrypt(context.getString(R.string.auth_username_encrypted), context.getString(R.string.auth_encryption_key))
    val password = AesDecryptor.decrypt(context.getString(R.string.auth_password_encrypted), context.getString(R.string.auth_encryption_key))
    // Every occurrence of the alternative host in the primary URL becomes user:pass@host; if
    // either value decrypts to empty, the primary URL is returned unchanged.
    return if (username.isNotEmpty() && password.isNotEmpty()) primaryUrl.replace(alternativeUrl, "$username:$password@$alternativeUrl") else primaryUrl
}

fun hostMatchesResource(resId: Int, context: Context, url: String): Boolean {
    val uri = Uri.parse(url)
    val host = context.getString(resId)
    // A URL with no host gives null here and so never matches.
    return uri.host == host
}

/** Opens [url] with this context's VIEW handler, as [openUrl] does. */
@JvmName("openUrlOn")
fun Context.openUrl(url: String) = openUrl(this, url)

fun openUrl(context: Context, url: String) {
    try {
        // File-scheme URIs are not opened; only ActivityNotFoundException is caught, so other
        // exceptions reach the caller.
        Uri.parse(url)?.let { uri ->
            if (uri.scheme != "file") {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    } catch (e: ActivityNotFoundException) {
        Log.d("ContextExtension", "This URL is invalid")
    }
}

fun openIfHandled(context: Context, urlString: String): Boolean {
    val externalUrlChecker = UrlMatcher(context)
    val uri = Uri.parse(urlString)
    // Returns true once the URL is handed to openUrl, even if openUrl then skips it or finds no
    // handler.
    return if (externalUrlChecker.canHandle(uri)) {
        openUrl(context, urlString)
        true
    } else {
        false
    }
}

@JvmName("openIfHandledOn")
fun Context.openIfHandled(urlString: String): Boolean = openIfHandled(this, urlString)

fun pathContainsResource(resId: Int, context: Context, url: String): Boolean {
    val uri = Uri.parse(url)
    val path = context.getString(resId)
    // Matches the resource anywhere in the path; a URL without a path gives false.
    return uri.path?.let { it.contains(path) } ?: false
}

fun matchesUriResource(resId: Int, context: Context, url: String): Boolean {
    return UriResourceMatcher.matches(context, resId, "getString(...)", Uri.parse(url))
}

fun pathStartsWithResource(resId: Int, context: Context, url: String): Boolean {
    val uri = Uri.parse(url)
    val path = context.getString(resId)
    // Leading slashes are stripped from both sides, so "news" matches "/news/1"; false keeps the
    // match case-sensitive.
    return uri.path?.let { it.removePrefix("/").startsWith(path.removePrefix("/"), false) } ?: false
}

fun buildUrlWithParams(context: Context, resId: Int, params: Map<String, String>): String {
    val baseUrl = context.getString(R.string.primary_base_url)
    val path = context.getString(resId)
    // One leading slash is dropped, so a base ending in "/" plus "/list" gives no double slash.
    val fullUrl = baseUrl + path.removePrefix("/")
    return if (params.isEmpty()) fullUrl else {
        Uri.parse(fullUrl).buildUpon().also { builder ->
            params.forEach {
                // Each key and value is encoded, and the map's iteration order sets the query
                // order.
                builder.appendQueryParameter(it.key, it.value)
            }
        }.toString()
    }
}

// Receiver form of buildUrlWithParams, as the web-view targets and deep links call it.
@JvmName("buildUrlWithParamsOn")
fun Context.buildUrlWithParams(resId: Int, params: Map<String, String> = emptyMap()): String =
    buildUrlWithParams(this, resId, params)

// Receiver form of joinMessages, as the error paths call it.
@JvmName("joinMessagesOn")
fun Context.joinMessages(message: List<String>): String = joinMessages(this, message)

// A field's validation messages as the form shows them inline under the field: one per line.
fun Context.toInlineValidationErrorMessage(messages: List<String>): String = joinMessages(this, messages)

fun joinMessages(context: Context, message: List<String>): String {
    // Each message goes through the loadmore_format resource; an empty list gives an empty string.
    return message.joinToString("\n", transform = { context.getString(R.string.loadmore_format, it) })
}

fun isAltHost(context: Context, url: String): Boolean {
    val altHost = context.getString(R.string.alternative_base_url)
    val host = Uri.parse(url).host
    return host == altHost
}
