/*
 * Declares the query IDs, user ID, server timestamp and rank an item supplies for event logging.
 */
package jp.telrelia.app.model.search.result

interface SupershipEventLoggable {
    val queryId: String
    val s4UserId: String
    val s4QueryId: String
    val serverTimestamp: Long
    val itemRank: Long
}
