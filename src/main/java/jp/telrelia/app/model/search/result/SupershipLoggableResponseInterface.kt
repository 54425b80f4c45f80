/*
 * Declares the user ID a search response supplies for event logging.
 */
package jp.telrelia.app.model.search.result

interface SupershipLoggableResponseInterface {
    val s4UserId: String
}
