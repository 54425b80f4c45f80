/*
 * Static helpers used in config handling, a lazily created singleton, and a ValueSource whose
 * readFlag picks one of two accessors by mode. The helpers are independent functions: stripping a
 * name prefix and normalising a leading digit run, wrapping a nullable value in a koptional
 * Optional, a small index lookup, and C-style escaping of a byte sequence. The activity-state
 * callbacks are empty, so mode is the only thing that changes behaviour.
 */
package app.proto.util

import app.activity.state.ActivityState
import app.config.ConfigSource
import app.config.ValueSource
import app.login.LoginEvent
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import com.gojuno.koptional.Some as SomeOption
import app.util.DigitUtils
import jp.telrelia.app.ui.common.SimpleDialogFragment.Factory
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.c3_2

class ConfigValueProvider(@JvmField val mode: Int) : CompatUtils, Factory, ValueSource {
    /**
     * Ignores the source and fixes the mode at 8, which readFlag treats like any mode other than
     * 2.
     */
    constructor(source: ConfigSource) : this(8)

    public companion object {
        public const val MODE_FALLBACK: Int = 0

        public const val MODE_DEFAULT: Int = 0

        // Bit 4 of flags enables prefix removal, bit 8 drops the replacement prefix.
        @JvmStatic
        public fun resolveFieldName(
            value: LoginEvent,
            name: String,
            replacement: String?,
            flags: Int,
        ): LoginEvent? {
            val transform = (flags and 4) != 0
            val attachCamelName = (flags and 8) != 0
            val author = if (attachCamelName) null else replacement
            // Returns null unless the value is not encoded, its raw text starts with name
            // (case-sensitive) and is strictly longer, and the character after the prefix is not a
            // lowercase a–z ('{' follows 'z'). With name "get", "getFoo" passes, while "getter"
            // and "get" give null.
            if (!value.encoded) {
                val identifier = value.rawValue()
                if (identifier.startsWith(name, false) && identifier.length != name.length) {
                    val r = identifier.get(name.length)
                    if ('a' > r || r >= '{') {
                        // A non-null replacement with bit 8 clear gives replacement plus the
                        // remainder, so "set" turns "getFoo" into "setFoo". Otherwise, with bit 4
                        // clear, the original value is returned unchanged.
                        if (author != null) {
                            return LoginEvent.create(author + identifier.removePrefix(name))
                        }
                        if (!transform) {
                            return value
                        }
                        var v = identifier.removePrefix(name)
                        if (((v.isEmpty()).not()) and (DigitUtils.isDigitAt(0, v))) {
                            if ((v.length != 1) and DigitUtils.isDigitAt(1, v)) {
                                // First position that no longer matches, the run before it gets normalized.
                                val index = (0..v.length - 1).firstOrNull { !DigitUtils.isDigitAt(it, v) }
                                // The digit run is normalised except its last digit. For "123ab"
                                // the index is 3, so "12" is normalised and "3ab" is kept; a
                                // remainder made only of digits is normalised whole.
                                v = if (index != null) {
                                    val i = index - 1
                                    val v1 = DigitUtils.normalizeDigits(v.substring(0, i))
                                    val v2 = v.substring(i)
                                    v1 + v2
                                } else {
                                    DigitUtils.normalizeDigits(v)
                                }
                            } else if (v.isNotEmpty()) {
                                val first = v.get(0)
                                if ('A' <= first && first < '[') {
                                    v = Character.toLowerCase(first) + v.substring(1)
                                }
                            }
                        }
                        // The reshaped remainder is returned only if LoginEvent.isSafe accepts it;
                        // otherwise the method returns null.
                        if (LoginEvent.isSafe(v)) {
                            return LoginEvent.create(v)
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        public fun toOptional(defaultValue: Any?): Event {
            return if (defaultValue == null) {
                ResetEvent
            } else {
                SomeOption(defaultValue)
            }
        }

        @JvmStatic
        public fun valueOfNumber(v: Int): Int {
            // Maps 0..5 to 1..6, so 3 gives 4. Any other input, such as 9 or -1, falls through to
            // 1, the same result as 0.
            val introspector = intArrayOf(1, 2, 3, 4, 5, 6)
            for (r in 0 until 6) {
                val v1 = introspector.get(r)
                val v2 = v1 - 1
                if (v1 != 0) {
                    if (v2 == v) {
                        return v1
                    }
                } else {
                    throw NullPointerException()
                }
            }
            return 1
        }

        @JvmStatic
        public fun escapeBytes(input: c3_2): String {
            // Capacity is only the unescaped length. Quote, apostrophe and backslash get a
            // backslash, values 7 to 13 use letter escapes, 32 to 126 pass through, and everything
            // else becomes a three-digit octal escape.
            val output = StringBuilder(input.n())
            for (r in 0 until input.n()) {
                val c = input.d(r)
                if (c.toInt() != 34) {
                    if (c.toInt() != 39) {
                        if (c.toInt() != 92) {
                            when (c.toInt()) {
                                7 -> output.append("\\a")

                                8 -> output.append("\\b")

                                9 -> output.append("\\t")

                                10 -> output.append("\\n")

                                11 -> output.append("\\v")

                                12 -> output.append("\\f")

                                13 -> output.append("\\r")

                                else -> if (c.toInt() >= 32 && c.toInt() <= 126) {
                                    output.append(c.toInt().toChar())
                                } else {
                                    // Octal escape of the byte.
                                    output.append('\\')
                                    // The masks keep each digit within 0 to 7, even for a negative
                                    // value: 128, or -128 read as a signed byte, becomes \200, and
                                    // 0 becomes \000.
                                    output.append(((c.toInt() ushr 6 and 3) + 48).toChar())
                                    output.append(((c.toInt() ushr 3 and 7) + 48).toChar())
                                    output.append(((c.toInt() and 7) + 48).toChar())
                                }
                            }
                        } else {
                            output.append("\\\\")
                        }
                    } else {
                        output.append("\\'")
                    }
                } else {
                    output.append("\\\"")
                }
            }
            return output.toString()
        }

        @JvmField
        public var instance: ConfigValueProvider? = null

        @JvmStatic
        @Synchronized
        public fun getInstance(): ConfigValueProvider {
            // Created with mode 0 on first use, under a lock. Because instance is a public var,
            // whatever non-null value it holds at that moment is returned.
            if (ConfigValueProvider.instance == null) {
                ConfigValueProvider.instance = ConfigValueProvider(0)
            }
            return ConfigValueProvider.instance!!
        }
    }

    public override fun onBegin(next: ActivityState) {
    }

    public override fun onFailure(state: ActivityState) {
    }

    public override fun onEnd(state: ActivityState) {
    }

    public override fun readFlag(): Any? {
        // Mode 2 selects one accessor. Every other mode, including 0 from getInstance and 8 from
        // the ConfigSource constructor, selects the other.
        return when (mode) {
            2 -> {
                (S4_2.b.get() as R4_2).f0()
            }

            else -> (S4_2.b.get() as R4_2).z()
        }
    }
}
