/*
 * Update notification settings: an availability flag plus an optional title and message.
 */
package jp.telrelia.app.model.home

interface UpdateNotificationConfigInterface {
    val isAvailable: Boolean
    val title: String?
    val message: String?
}
