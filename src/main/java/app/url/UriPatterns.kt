package app.url

import android.net.Uri

/**
 * Whether this URL matches a pattern, where `*` stands for any run of characters. A pattern
 * starting with "/" is matched against the path, any other against the whole URL.
 */
fun Uri.matchesPattern(pattern: String): Boolean {
    val regex = pattern.split("*").joinToString(".*") { Regex.escape(it) }.toRegex()
    return regex.matches(if (pattern.startsWith("/")) path.orEmpty() else toString())
}
