/*
 * Adds fixed app_os and app_ver parameters to every outgoing request before passing it down the
 * chain. GET requests get them as URL query parameters. Any other method has its body read as text
 * and the pairs appended with "&", so "a=1" becomes "a=1&app_os=2&app_ver=3.34.2".
 */
package app.net.interceptors

import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class AppParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val newRequest = when (req.method) {
            "GET" -> with(req.url.newBuilder()) {
                addQueryParameter("app_os", "2")
                addQueryParameter("app_ver", "3.34.2")
                val newUrl = build()
                req.newBuilder().url(newUrl).build()
            }
            else -> with(req.newBuilder()) {
                val buffer = Buffer()
                // A null body leaves the buffer empty, so the split yields one empty string that
                // the filter then drops.
                req.body?.writeTo(buffer)
                val newParams = listOf("app_os=2", "app_ver=3.34.2")
                val params = buffer.readUtf8()
                    .split("&")
                    .plus(newParams)
                    .filter { it.isNotEmpty() }
                    .joinToString(separator = "&")
                // Whatever the incoming method, the rebuilt request is sent as POST with the
                // joined text as its body.
                method("POST", params.toRequestBody())
                build()
            }
        }
        return chain.proceed(newRequest)
    }
}
