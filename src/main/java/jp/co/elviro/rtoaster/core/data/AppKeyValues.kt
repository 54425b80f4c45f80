/*
 * Holds the key/value pairs sent as app keys. These come from two fixed OS entries, system values
 * and caller-supplied custom values, built through a Builder whose custom-value setter rejects
 * keys starting with "_rt". toMap merges them in the order OS, system, custom, so a later entry
 * overwrites an earlier one with the same key and a warning is logged. toBytes serializes that
 * merged map as UTF-8 JSON, and validate rejects the result if it fails to encode or exceeds 8192
 * bytes. Builder.build and toMap are open so that subclasses can add their own entries.
 */
package jp.co.elviro.rtoaster.core.data

import android.os.Build
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.toImmutableMap
import jp.co.elviro.rtoaster.core.util.warn
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset

open class AppKeyValues {
    internal val osName: String = "Android"
    /**
     * Falls back to an empty string if RELEASE is null.
     */
    internal val osVersion: String = Build.VERSION.RELEASE ?: ""
    internal val systemValues: Map<String, String>
    val customValues: Map<String, String>

    open class Builder {
        var systemValues: Map<String, String>? = null
            set(value) {
                field = value?.toImmutableMap()
            }

        var customValues: Map<String, String>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                value?.forEach {
                    // Any key with this prefix is rejected, for example "_rt.sdk.osname" or
                    // "_rtfoo". The exception is thrown before assignment, so the previous value
                    // is kept.
                    if (it.key.startsWith("_rt"))
                        throw RtoasterIllegalParameterException("Don't allow to specify that the value has '_rt' in the prefix.")
                }
                field = value?.toImmutableMap()
            }

        internal constructor()

        internal constructor(values: AppKeyValues) {
            systemValues = values.systemValues
            // Goes through the validating setter, so the copied custom values are checked again.
            customValues = values.customValues
        }

        // Runs the block after the no-argument constructor, so the block sees null fields and its
        // assignments pass through the setters.
        internal constructor(initializer: Builder.() -> Unit) : this() {
            this.initializer()
        }

        internal constructor(values: AppKeyValues,
                             initializer: Builder.() -> Unit) : this(values) {
            this.initializer()
        }

        fun systemValues(value: Map<String, String>?) = apply { systemValues = value }

        @Throws(RtoasterIllegalParameterException::class)
        fun customValues(value: Map<String, String>?) = apply { customValues = value }

        open fun build() = AppKeyValues(this)
    }

    internal constructor(builder: Builder) {
        // A null builder value becomes an empty map, so toMap never has to handle null.
        systemValues = builder.systemValues ?: emptyMap()
        customValues = builder.customValues ?: emptyMap()
    }

    internal constructor(initializer: Builder.() -> Unit) : this(Builder(initializer))

    constructor(values: AppKeyValues) : this(Builder(values))

    constructor(values: AppKeyValues, initializer: Builder.() -> Unit) : this(Builder(values, initializer))

    /**
     * The default LinkedHashMap keeps insertion order. A caller can pass a prefilled destination,
     * and its existing keys are then treated as conflicts too. For example, a system value keyed
     * "_rt.sdk.osver" replaces osVersion and logs a warning. Custom keys cannot reuse the "_rt" OS
     * keys but can overwrite system keys.
     */
    internal open fun toMap(destination: MutableMap<String, String> = LinkedHashMap()): MutableMap<String, String> {
        destination[OS_NAME] = osName
        destination[OS_VERSION] = osVersion
        for (entry in systemValues) {
            if (destination.contains(entry.key))
                Logger.warn(TAG, "Conflict keys (${entry.key}).")
            destination[entry.key] = entry.value
        }
        for (entry in customValues) {
            if (destination.contains(entry.key))
                Logger.warn(TAG, "Conflict keys (${entry.key}).")
            destination[entry.key] = entry.value
        }

        return destination
    }

    @Throws(JSONException::class)
    internal fun toBytes(): ByteArray {
        val jsonObject = JSONObject()
        this.toMap().forEach {
            jsonObject.put(it.key, it.value)
        }
        // The limit is measured on these UTF-8 bytes, so multibyte characters count for more than
        // one.
        return jsonObject.toString().toByteArray(Charset.forName(JSON_CHARSET))
    }

    internal fun validate() {
        val jsonBytes = try {
            this.toBytes()
        } catch (e: JSONException) {
            // Rethrows the JSON failure as the SDK's parameter exception, keeping the cause.
            throw RtoasterIllegalParameterException("Failed to encode the AppKeys to json.", e)
        }

        // Exactly 8192 bytes passes; 8193 fails.
        if (jsonBytes.size > JSON_BYTES_MAX_LENGTH)
            throw RtoasterIllegalParameterException("The AppKeys must be less than or equal to $JSON_BYTES_MAX_LENGTH")
    }

    companion object {
        internal const val JSON_BYTES_MAX_LENGTH = 8192
        private const val JSON_CHARSET = "UTF-8"

        const val ENTRY_DELIMITER = "\t"

        const val OS_NAME = "_rt.sdk.osname"
        const val OS_VERSION = "_rt.sdk.osver"

        private const val TAG = "rtoaster.core.AppKeyValues"

        internal fun checkBlank(value: String) {
            // Rejects both "" and whitespace-only strings such as "  ".
            if (value.isBlank())
                throw RtoasterIllegalParameterException("Don't allow to specify empty string or blank string.")
        }
    }
}
