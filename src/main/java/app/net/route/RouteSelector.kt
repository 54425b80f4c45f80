package app.net.route

import okhttp3.Route as G_2
import okhttp3.Address as a_2
import okhttp3.Call as d_2
import okhttp3.EventListener as p_2
import okhttp3.HttpUrl as t_2
import java.net.Proxy

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
    @JvmField val address: a_2,
    @JvmField val routeDatabase: RouteDatabase,
    @JvmField val call: d_2,
    @JvmField val eventListener: p_2
) {
    /* State for negotiating the next proxy to use. */
    @JvmField var proxies: List<Proxy> = emptyList()
    @JvmField var nextProxyIndex: Int = 0

    @JvmField var addressList: Any = emptyList<Any>()

    /* State for negotiating failed routes */
    @JvmField val postponedRoutes = ArrayList<G_2>()

    init {
        // Proxies are resolved from the address URL at construction, so a new selector already has
        // its proxy list.
        resetNextProxy(address.a)
    }

    /** Prepares the proxy servers to try. */
    private fun resetNextProxy(url: t_2) {
        proxies = ProxyLookup(this, url).invoke()
        // Rebuilding the proxy list always restarts from its first entry.
        nextProxyIndex = 0
    }

    /**
     * One batch of routes, read in order starting at nextRouteIndex.
     */
    class Selection(
        @JvmField val routes: ArrayList<G_2>
    ) {
        @JvmField var nextRouteIndex = 0
    }
}
