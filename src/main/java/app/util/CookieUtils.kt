/*
 * Reads and writes WebView cookies, and caches whether one analytics service component is enabled.
 * getCookies splits the cookie string for a URL into a name-to-value map. setCookie and the
 * CookieManager extension both route to setCookieForHost. The analytics check stores its first
 * answer in a companion field, so later calls return it without asking the package manager again.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.CookieManager

class CookieUtils(val kind: Int) {

    companion object {
        const val flagOne = 0
        const val flagTwo = 0
        const val flagThree = 0
        const val flagFour = 0
        const val flagFive = 0

        /**
         * Stays null until the first isAnalyticsServiceEnabled call. It is shared by every
         * instance.
         */
        var hasAnalyticsService: Boolean? = null

        fun getCookies(cookieManager: CookieManager, url: String): Map<String, String>{
            // Example: "a=1; b=x=y; c" maps a to 1 and b to x=y, and drops c because it has no
            // '='. A null cookie string gives an empty map, and for a duplicate name the later
            // pair wins.
            return cookieManager.getCookie(url)?.split(";")?.mapNotNull { cookie ->
                cookie.trim().split("=", limit = 2).let {
                    val name = it.getOrNull(0)
                    val value = it.getOrNull(1)

                    if(name == null || value == null) return@mapNotNull null

                    return@mapNotNull Pair(name, value)
                }
            }?.toMap() ?: mapOf()
        }

        fun setCookie(cookieManager: CookieManager, baseUrl: String, cookie: String){
            setCookieForHost(cookieManager, baseUrl, cookie)
        }

        fun setCookieForHost(cookieManager: CookieManager, baseUrl: String, cookie: String){
            // A URL without a host writes nothing.
            val host = Uri.parse(baseUrl).host ?: return
            // The cookie is always set on https for the host, with domain, SameSite=None and
            // Secure appended, whatever scheme baseUrl used.
            cookieManager.setCookie(
                    "https://$host",
                    "$cookie; domain=$host; SameSite=None; Secure")
        }

        fun isAnalyticsServiceEnabled(context: Context): Boolean {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context)
            val e = hasAnalyticsService
            if (e != null) {
                return e
            }
            var e1 = try {
                val packageManager = context.packageManager
                // A missing component counts as disabled, and a false answer is cached just like a
                // true one.
                val e1 = packageManager.getServiceInfo(
                    ComponentName(context, "com.google.android.gms.analytics.AnalyticsService"), 0
                )
                e1?.enabled ?: false
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            hasAnalyticsService = e1
            return e1
        }
    }
}

/** [CookieUtils.setCookieForHost] with this cookie manager. */
fun CookieManager.setCookieForHost(baseUrl: String, cookie: String) = CookieUtils.setCookieForHost(this, baseUrl, cookie)
