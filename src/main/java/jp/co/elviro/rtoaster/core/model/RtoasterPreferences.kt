/*
 * Stores typed settings in a private SharedPreferences file, returning null for any key that is
 * not present and removing the key whenever null is written. String lists are kept under one key
 * as a JSON array string, encoded on write and decoded on read, and a value that fails to decode
 * is deleted. Writes use apply(), so they take effect in memory at once and reach disk in the
 * background.
 */
package jp.co.elviro.rtoaster.core.model

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.error
import jp.co.elviro.rtoaster.core.util.toImmutableList
import org.json.JSONArray

@Instrumented
internal class RtoasterPreferences(
        context: Context
) : IRtoasterPreferences {

    companion object {
        private const val TAG = "rtoaster.core.RtoasterPreferences"
        const val SETTINGS_FILE = "_rtoaster5.settings.pref"
    }

    /**
     * Opened once per instance with MODE_PRIVATE, so the file is private to the calling app.
     */
    private val sharedPreferences = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE)

    override fun getBoolean(key: String, defaultValue: Boolean?): Boolean? {
        // An absent key yields null whatever defaultValue is. The fallback (defaultValue, or false
        // when that is null) only fills the platform getter's parameter, since the key is known to
        // exist.
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getBoolean(key, defaultValue ?: false)
        } else {
            return null
        }
    }

    override fun getLong(key: String, defaultValue: Long?): Long? {
        // Same rule as getBoolean: an absent key gives null, and the 0 fallback only fills the
        // platform getter's parameter.
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getLong(key, defaultValue ?: 0)
        } else {
            return null
        }
    }

    override fun getString(key: String, defaultValue: String?): String? {
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getString(key, defaultValue)
        } else {
            return null
        }
    }

    override fun getStringList(key: String, defaultValue: List<String>?): List<String>? {
        return try {
            val jsonString = getString(key)
            if (jsonString != null) {
                // For a stored value such as ["a","b"], this yields a two-element list a, b;
                // malformed text throws into the catch below.
                val json = JSONArray(jsonString)
                val length = json.length()
                val stringList = Array(length, { json.getString(it) })
                // Falls back to defaultValue when toImmutableList gives null.
                stringList.toImmutableList() ?: defaultValue
            } else {
                defaultValue
            }
        } catch (ex: Exception) {
            Logger.error(TAG, "Failed to decode string array.", ex)
            // The unreadable entry is deleted so later reads see the key as absent, and this call
            // returns null rather than defaultValue.
            sharedPreferences.edit().remove(key).apply()
            null
        }
    }

    override fun setBoolean(key: String, value: Boolean?) {
        if (value != null) {
            sharedPreferences.edit().putBoolean(key, value).apply()
        } else {
            sharedPreferences.edit().remove(key).apply()
        }
    }

    override fun setLong(key: String, value: Long?) {
        if (value != null) {
            sharedPreferences.edit().putLong(key, value).apply()
        } else {
            sharedPreferences.edit().remove(key).apply()
        }
    }

    override fun setString(key: String, value: String?) {
        if (value != null) {
            sharedPreferences.edit().putString(key, value).apply()
        } else {
            sharedPreferences.edit().remove(key).apply()
        }
    }

    override fun setStringList(key: String, value: List<String>?) {
        try {
            // Serialized to a JSON array string through the New Relic instrumentation wrapper and
            // stored via setString. When encoding throws, the error is logged and the previously
            // stored value stays as it was.
            val json = JSONArray(value)
            val jsonString = JSONArrayInstrumentation.toString(json)
            setString(key, jsonString)
        } catch (ex: Exception) {
            Logger.error(TAG, "Failed to encode string array.", ex)
        }
    }

}
