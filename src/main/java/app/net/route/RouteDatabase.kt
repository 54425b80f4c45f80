package app.net.route

import okhttp3.Route as G_2

/**
 * Set of routes that failed when connecting.
 */
class RouteDatabase {
    /**
     * LinkedHashSet keeps failed routes in the order they were first added.
     */
    @JvmField
    val failedRoutes = LinkedHashSet<G_2>()

    /** Removes [route] from the failed routes. */
    @Synchronized
    fun forget(route: G_2) {
        failedRoutes.remove(route)
    }
}
