/*
 * Base for preference holder classes. Each instance gets the default context source, its own
 * BundleCompat store and its own entry map. On first use it looks up its backing preference in the
 * store by its class's simple name. The companion functions build boolean and string preference
 * objects, using a mask to mark omitted arguments.
 */
package app.prefs

import jp.telrelia.app.util.Preference
import preference.BooleanPreference
import preference.NonNullStringPreference
import preference.StringPreference
import prefstore.BundleCompat

abstract class PreferenceHolder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField
    val contextSource: ContextSource = ContextSource.DEFAULT

    @JvmField
    val store = BundleCompat()

    @JvmField
    val entries: LinkedHashMap<Any, Any> = LinkedHashMap()

    @JvmField
    val className: String = javaClass.simpleName

    /**
     * Lazy, so the store lookup waits until the first access, after contextSource, store and
     * className are set.
     */
    internal val kotprefPreference by lazy { store.get(contextSource, className) }

    constructor() : this(0)

    companion object {
        @JvmStatic
        fun boolPref(preference: Preference): BooleanPreference {
            return BooleanPreference(null, false, false)
        }

        /**
         * Nullable string preference; bit 4 of [mask] means [commitByDefault] was not given.
         */
        @JvmStatic
        fun nullablePref(preference: Preference, commitByDefault: Boolean, mask: Int): StringPreference {
            // Mask 4 or 5 forces commit to false, while mask 0 keeps commitByDefault.
            val commit = if ((mask and 4) != 0) false else commitByDefault
            return StringPreference(null, null, commit)
        }

        /**
         * Non-null string preference; bit 2 of [mask] means [key] was not given.
         */
        @JvmStatic
        fun stringPref(
            preference: Preference,
            default: String,
            key: String?,
            mask: Int,
        ): NonNullStringPreference {
            // Mask 2 or 3 gives a null key, while mask 0 keeps the given key.
            val keyOrNull = if ((mask and 2) != 0) null else key
            return NonNullStringPreference(default, keyOrNull, false)
        }
    }
}
