package app.messaging

import jp.telrelia.app.util.Preference

/**
 * Keeps the web session's id and user id, copied from the web view's cookies, in the preferences.
 */
object CredentialStore {
    fun setSessionId(sessionId: String) {
        Preference.sessionId = sessionId
    }

    fun clearSessionId() {
        Preference.sessionId = null
    }

    fun setUserId(userId: String) {
        Preference.userId = userId
    }

    fun clearUserId() {
        Preference.userId = null
    }
}
