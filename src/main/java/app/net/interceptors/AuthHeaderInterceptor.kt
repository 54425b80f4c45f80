/*
 * Sets User-Agent, Content-Type and a Bearer Authorization header on each request. The user agent
 * is filled from a string resource using a fixed version, the device name and the OS release.
 */
package app.net.interceptors

import android.content.Context
import android.os.Build
import jp.telrelia.app.R
import jp.telrelia.app.util.Preference
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Known device codenames are reported by their model name
        val device = mapOf("lynx" to "Pixel 7a")[Build.DEVICE] ?: Build.DEVICE!!
        val ua = context.getString(
            R.string.app_user_agent,
            "3.34.2",
            device,
            Build.VERSION.RELEASE,
            "",
        )
        requestBuilder.header("User-Agent", ua)
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded")
        // addHeader appends rather than replaces, so an existing Authorization header stays
        // alongside this one. A null token yields "Bearer " with nothing after it.
        requestBuilder.addHeader(
            "Authorization",
            String.format("Bearer %s", Preference.appToken ?: "")
        )
        return chain.proceed(requestBuilder.build())
    }
}
