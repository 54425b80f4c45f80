/*
 * Pairs a nullable push device token with whether notifications are allowed.
 */
package jp.co.elviro.rtoaster.core.data

data class PushInfo(val deviceToken: String?, val notificationAllowed: Boolean)
