/*
 * Typed read and write helpers on IRtoasterPreferences for the five values UserInfo persists, each
 * stored under a fixed key. Values pass through as nullable, and UserInfo applies its own defaults
 * when a read returns null. JvmName sets the Java-facing class name to UserInfoKt.
 */
@file:JvmName("UserInfoKt")

package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.Rtoaster

private const val KEY_CONNECTION_AUTHORIZATION_STATUS: String = "core.connectionAuthorizationStatus"
private const val KEY_DEFAULT_USER_ID = "core.defaultUserId"
private const val KEY_USER_ID: String = "core.userId"
private const val KEY_REGISTERED_USER_ID: String = "core.registeredUserId"
private const val KEY_IS_TAKEOVER_USER_ID_ENABLED: String = "core.isTakeoverUserIdEnabled"

internal fun IRtoasterPreferences.getConnectionAuthorizationStatus(): Rtoaster.ConnectionAuthorizationStatus? {
    return getString(KEY_CONNECTION_AUTHORIZATION_STATUS)?.let {
        try {
            Rtoaster.ConnectionAuthorizationStatus.valueOf(it)
        } catch (e: IllegalArgumentException) {
            // A stored name that matches no enum constant is overwritten with null and read as
            // null, which UserInfo then reads as Denied.
            setString(KEY_CONNECTION_AUTHORIZATION_STATUS, null)
            null
        }
    }
}

internal fun IRtoasterPreferences.setConnectionAuthorizationStatus(value: Rtoaster.ConnectionAuthorizationStatus?) {
    // Stored by enum name so that valueOf above can parse it back. A null value is passed straight
    // to setString.
    setString(KEY_CONNECTION_AUTHORIZATION_STATUS, value?.name)
}

internal fun IRtoasterPreferences.getDefaultUserId(): String? {
    return getString(KEY_DEFAULT_USER_ID)
}

internal fun IRtoasterPreferences.setDefaultUserId(value: String?) {
    setString(KEY_DEFAULT_USER_ID, value)
}

internal fun IRtoasterPreferences.getUserId(): String? {
    return getString(KEY_USER_ID)
}

internal fun IRtoasterPreferences.setUserId(value: String?) {
    setString(KEY_USER_ID, value)
}

internal fun IRtoasterPreferences.getRegisteredUserId(): String? {
    return getString(KEY_REGISTERED_USER_ID)
}

internal fun IRtoasterPreferences.setRegisteredUserId(value: String?) {
    setString(KEY_REGISTERED_USER_ID, value)
}

internal fun IRtoasterPreferences.isTakeoverUserIdEnabled(): Boolean? {
    return getBoolean(KEY_IS_TAKEOVER_USER_ID_ENABLED)
}

internal fun IRtoasterPreferences.setTakeoverUserIdEnabled(value: Boolean?) {
    setBoolean(KEY_IS_TAKEOVER_USER_ID_ENABLED, value)
}
