/*
 * Pairs a mode-selected value source with a companion of static helpers. An instance's mode
 * decides which holder getValue reads, and its lifecycle callbacks do nothing. The companion
 * offers precondition checks that throw on a false or null argument, a placeholder formatter, an
 * enum-to-variance mapping, and a builder for the tag container request URL that percent-encodes
 * its query values through urlEncode.
 */
package app.runtime

import app.activity.state.StateOwner
import app.tagmanager.ContainerQuery
import app.tagmanager.TagLog
import jp.telrelia.app.ui.common.SimpleDialogFragment.Factory
import call.ClientCall
import callback.CallbackSource
import callback.StateCallback
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.Z4_2
import com.google.android.gms.internal.measurement.c5
import descriptors.ClassOwner
import descriptors.PackageOwner
import lookup.LookupOrigin
import lookup.LookupRecorder
import names.Name
import optional.Optional
import projection.ProjectionVariance
import relay.ValueRelay
import variance.VarianceKind
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class CommonUtils : ClientCall, StateCallback, Factory {

    // getValue の返す値を切り替える (1: Z4_2 の値、それ以外: S4_2 の値)
    val mode: Int

    override fun accept(first: Any?, second: Any?) {
        throw NullPointerException()
    }

    constructor(mode: Int) {
        this.mode = mode
    }

    override fun onStart(owner: StateOwner) {}

    override fun onStop(owner: StateOwner) {}

    override fun onEvent(owner: StateOwner) {}

    companion object {

        const val STATE_IDLE = 0
        const val STATE_BUSY = 0
        const val STATE_DONE = 0

        fun <T> ValueRelay<Optional<T>>.emitValue(value: T?) {
            accept(Optional.toOptional(value))
        }

        /**
         * The argument is force-unwrapped, so null throws NullPointerException instead of
         * IllegalArgumentException.
         */
        fun checkTrue(argument: Boolean?) {
            if (!argument!!) {
                throw IllegalArgumentException()
            }
        }
        fun checkArgument(errorMessage: String?, argument: Boolean) {
            if (!argument) {
                throw IllegalArgumentException(errorMessage)
            }
        }
        /**
         * The first parameter is the value that is checked: when it is null, a
         * NullPointerException is thrown carrying name's text, which reads "null" if name is null.
         */
        fun checkNotNull(errorMessage: Any?, name: String?) {
            if (errorMessage == null) {
                throw NullPointerException(name.toString())
            }
        }
        fun checkState(argument: Boolean) {
            if (!argument) {
                throw IllegalStateException()
            }
        }
        /**
         * Maps by enum position, so reordering the ProjectionVariance constants changes the
         * result, and any ordinal beyond 2 throws.
         */
        fun toVariance(variance: ProjectionVariance) = when (variance.ordinal) {
            0 -> VarianceKind.INV
            1 -> VarianceKind.IN
            2 -> VarianceKind.OUT
            else -> throw NoWhenBranchMatchedException()
        }
        /**
         * Replaces each %s in order with the next argument. Placeholders without an argument stay
         * literal, and extra arguments are appended in brackets. For example, ("a %s b %s", 1)
         * gives "a 1 b %s", and ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
         */
        fun lenientFormat(
            template: String,
            vararg args: Any?
        ): String {
            // The initial capacity allows about 16 characters per argument to limit regrowth.
            val builder = StringBuilder(template.length + 16 * args.size)
            var argIndex = 0
            var templateStart = 0
            var placeholderStart: Int
            while (argIndex < args.size && template.indexOf("%s", templateStart)
                    .also { placeholderStart = it } != -1
            ) {
                builder.append(template, templateStart, placeholderStart).append(args[argIndex++])
                // Moves past the two characters of the placeholder just replaced.
                templateStart = placeholderStart + 2
            }
            // Copies everything after the last replaced placeholder, including any %s left without
            // an argument.
            builder.append(template, templateStart, template.length)

            // if we run out, append the missing args
            if (argIndex < args.size) {
                builder.append(" [").append(args[argIndex++])
                while (argIndex < args.size) {
                    builder.append(", ").append(args[argIndex++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        fun LookupRecorder.checkLookupLocation(
            from: LookupOrigin,
            scopeOwner: ClassOwner,
            name: Name
        ) {
        }

        fun LookupRecorder.recordLookup(
            from: LookupOrigin,
            scopeOwner: PackageOwner,
            name: Name
        ) {
            val packageFqName = scopeOwner.fqName.unsafe.value
            name.asString()
        }

        /**
         * In debug mode the cached query is used unchanged. Otherwise a query is built from the id
         * key (defaulting to "id"), the encoded container id, and the page value, which becomes
         * "-1" when it is blank after trimming.
         */
        fun buildGtmUrl(m3: ContainerQuery): String {
            val containerIdPage =  when {
                m3.isDebug -> m3.cachedQuery
                else -> {
                    // Trimming removes every leading and trailing character up to and including
                    // space, so a value made only of whitespace or control characters counts as
                    // blank.
                    val pageValue = m3.pageValue.trim { it <= ' ' }
                    val pv = when {
                        pageValue != "" -> pageValue
                        else -> "-1"
                    }
                    StringBuilder().apply {
                        val idKey = m3.idKey
                        when {
                            idKey != null -> append(idKey)
                            else -> append("id")
                        }
                        append("=")
                        append(urlEncode(m3.containerId))
                        append("&pv=")
                        append(urlEncode(pv))
                        append("&rv=5.0")
                        if (m3.isDebug) {
                            append("&gtm_debug=x")
                        }
                    }.toString()
                }
            }
            return "https://www.google-analytics.com/gtm/android?$containerIdPage"
        }
        /**
         * URLEncoder writes a space as +, and the replace turns each + into %20; a literal + in
         * the input is already %2B, so it is unaffected. On UnsupportedEncodingException the
         * failure is logged and an empty string is returned.
         */
        fun urlEncode(pv: String?): String {
            return try {
                URLEncoder.encode(pv, "UTF-8")
                    .replace("\\+".toRegex(), "%20")
            } catch (uee: UnsupportedEncodingException) {
                TagLog.log(if (pv.toString().isNotEmpty()) "Cannot encode the string: $pv" else "Cannot encode the string: ")
                ""
            }
        }
    }

    /**
     * The source argument is ignored; mode 10 sends getValue to the non-1 branch.
     */
    constructor(
        source: CallbackSource
    ): this(
        10
    )

    /**
     * Both branches cast the holder's current object, so a holder of another type throws
     * ClassCastException.
     */
    override fun getValue() = when (mode) {
        1 -> (Z4_2.b.get() as c5).a()
        else -> (S4_2.b.get() as R4_2).x().toInt()
    }

}
