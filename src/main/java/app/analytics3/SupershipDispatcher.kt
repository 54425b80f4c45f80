package app.analytics3

/**
 * Sends search and suggestion events to Supership's event log (SupershipEventLogger).
 */
interface SupershipDispatcher {
    /** Cancels the events still being sent; later events are dropped. */
    fun dispose()
}
