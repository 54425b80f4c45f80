package t2

import android.webkit.CookieManager

/**
 * The cookies the store holds for [url], by name. "a=1; b=x=y; c" gives {a=1, b=x=y}: a value may
 * hold '=', a pair without one is dropped, and a repeated name keeps its last value.
 */
fun CookieManager.getCookieMap(url: String): Map<String, String> =
    getCookie(url)?.split(";")?.mapNotNull { cookie ->
        val parts = cookie.trim().split("=", limit = 2)
        if (parts.size == 2) parts[0] to parts[1] else null
    }?.toMap() ?: emptyMap()

/** Stores one "name=value" cookie for [url]. */
fun CookieManager.putCookie(url: String, cookie: String) {
    setCookie(url, cookie)
}
