/*
 * Copies saved user IDs, the takeover flag and the connection authorization status from a separate
 * shared-preferences XML file into IRtoasterPreferences, then deletes that file. convert reads the
 * file only when it exists on disk. After the first run the file is gone, so later calls do
 * nothing.
 */
package jp.co.elviro.rtoaster.core.model

import android.app.Application
import android.content.Context
import java.io.File
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.error

class PreferencesConverter(
        private val application: Application,
        private val preferences: IRtoasterPreferences) {
    fun convert() {
        // shared_prefs is taken as the sibling of filesDir, which is where the XML file backing
        // getSharedPreferences is looked for.
        val sharedPrefDir = File(application.filesDir.parent, "shared_prefs")
        val settingsFileName = V4_4_SETTINGS_FILE + ".xml"
        val settingsFile = File(sharedPrefDir, settingsFileName)

        // Checking the file itself skips the whole conversion when there is nothing to read.
        if (settingsFile.exists()) {
            try {
                val sharedPreferences =
                        application.getSharedPreferences(V4_4_SETTINGS_FILE, Context.MODE_PRIVATE)

                // A missing key gives null, and that null is passed straight to the setter.
                preferences.setUserId(sharedPreferences.getString(V4_4_PLAIN_MEMBER_ID, null))
                preferences.setDefaultUserId(sharedPreferences.getString(V4_4_PLAIN_DEFAULT_USER_ID, null))
                // Takeover is switched on only when the takeover key holds a value, and that value
                // becomes the registered user ID.
                sharedPreferences.getString(V4_4_TAKEOVER_MEMBER_ID, null)?.let {
                    preferences.setTakeoverUserIdEnabled(true)
                    preferences.setRegisteredUserId(it)
                }
                // Only the exact strings "Authorized" and "Denied" change the status; any other
                // value, or a missing key, leaves the current status as it is.
                when (sharedPreferences.getString(V4_4_AUTHORIZATION_STATUS, null)) {
                    "Authorized" -> {
                        preferences.setConnectionAuthorizationStatus(
                                Rtoaster.ConnectionAuthorizationStatus.Authorized)
                    }
                    "Denied" -> {
                        preferences.setConnectionAuthorizationStatus(
                                Rtoaster.ConnectionAuthorizationStatus.Denied)
                    }
                }
            } catch (e: Exception) {
                Logger.error(TAG, "Fail to convert preferences.", e)
            } finally {
                // The file is deleted even when reading it threw an exception, so a failed
                // conversion is not attempted again.
                settingsFile.delete()
            }
        }
    }

    companion object {
        private const val TAG = "rtoaster.core.PreferenceConverter"
        private const val V4_4_SETTINGS_FILE = "_rtoaster.settings.pref"
        private const val V4_4_PLAIN_MEMBER_ID = "memberPlain"
        private const val V4_4_PLAIN_DEFAULT_USER_ID = "nonMemberPlain"
        private const val V4_4_TAKEOVER_MEMBER_ID = "takeoverMember"
        private const val V4_4_AUTHORIZATION_STATUS = "authorizationStatus"
    }
}
