/*
 * Declares the query ID, optional reference ID and user ID a tip supplies for logging.
 */
package jp.telrelia.app.model.search.result

interface SupershipLoggableTipInterface {
    val queryId: String
    val refId: String?
    val s4UserId: String
}
