package jp.telrelia.app.ui.notification

/**
 * Click listener bound to a notification cell (the binding's notificationListener variable).
 */
interface NotificationListener
