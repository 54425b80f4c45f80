/*
 * Bundles what API requests need: proxy endpoint parts, account, device and app info, and
 * components. The Basic-auth credential string is computed once at construction.
 */
package jp.co.elviro.rtoaster.core.data

import android.net.Uri
import android.util.Base64

class ApiBasicInfo internal constructor(
        var proxyBaseUrl: Uri,
        val proxyBasePath: String,
        val account: RtoasterAccount,
        val deviceInfo: DeviceInfo,
        val appInfo: AppInfo,
        val components: IRtoasterComponents
) {
    val proxyUrl: Uri
        get() = proxyBaseUrl.buildUpon().appendPath(proxyBasePath).build()
    /**
     * Encodes "user:password" as UTF-8 and then Base64 without line breaks, the value HTTP Basic
     * authentication expects. Later account changes are not reflected.
     */
    val encodedUserAndPassword: String = "${account.userName}:${account.password}".toByteArray().let {
        Base64.encodeToString(it, Base64.NO_WRAP)
    }


    companion object {
        const val DEFAULT_PROXY_BASE_URL = "https://px.rtoaster.jp/"
        const val DEFAULT_PROXY_BASE_PATH = "v5"
    }
}
