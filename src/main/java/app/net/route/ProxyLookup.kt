package app.net.route

import okhttp3.HttpUrl as t_2
import java.net.Proxy
import kotlin.jvm.internal.Lambda

/* Prepares the proxy servers to try. */
class ProxyLookup(
    @JvmField val selector: RouteSelector,
    @JvmField val url: t_2,
) : Lambda<List<Proxy>>(0), () -> List<Proxy> {
    /**
     * Runs the lookup again on every invoke; nothing is cached between calls.
     */
    override fun invoke(): List<Proxy> {
        fun selectProxies(): List<Proxy> {
            // If the URI lacks a host, don't call the ProxySelector.
            val uri = url.i()
            // A URI without a host gets a direct connection without consulting the ProxySelector.
            if (uri.host == null) return okhttp3.internal.Util.k(Proxy.NO_PROXY)

            // Use the ProxySelector's choices, if there are any.
            val proxiesOrNull = selector.address.j.select(uri)
            // A null or empty selector result falls through to the direct connection below.
            if (proxiesOrNull != null && proxiesOrNull.isNotEmpty()) return okhttp3.internal.Util.v(proxiesOrNull)

            // Otherwise use a direct connection.
            return okhttp3.internal.Util.k(Proxy.NO_PROXY)
        }
        return selectProxies()
    }
}
