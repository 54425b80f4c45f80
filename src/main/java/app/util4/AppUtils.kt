/*
 * Combines a Factory whose result depends on kind with unrelated companion helpers. The helpers
 * style a progress HUD and escape and join names. They fold the rendered lower and upper bounds of
 * a flexible type into one string and build JVM member signatures. They compare types structurally
 * through a TypeSystemContext, where flexibleTypesMatch and descriptorsEqual call each other for
 * nested arguments. They also convert JSON objects to Bundles and fetch a logger from a shared
 * cache that is created lazily under lock.
 */
package app.util4

import app.defaults.Variance
import jp.telrelia.app.ui.common.SimpleDialogFragment.Factory
import app.util.InternalNames
import app.typemodel.Vertex
import app.graph.VertexSet
import app.typesystem.TypeSystemContext
import classfile.loader.NoOpReporter
import com.google.android.gms.internal.measurement.K5_2
import com.google.android.gms.internal.measurement.N5_2
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.u5_2
import com.kaopiz.kprogresshud.KProgressHUD as c_2
import app.naming.LoginEvent
import app.mapping.ClassMapping
import app.descriptors.ClassDescriptor
import app.keywords.HardKeywords
import app.hud.HudCallback
import org.json.JSONArray
import org.json.JSONObject
import android.os.Bundle
import app.util.DescriptorUtils
import app.jvmnames.JvmNames
import app.typeparams.TypeParam

class AppUtils(
    val kind: Int
) : Factory {

    /**
     * Kinds 2 and 3 have their own branches; DEFAULT_KIND 0 and any other value take the else
     * branch, and each as cast throws ClassCastException if the held object has another type.
     */
    override operator fun invoke(): Any = when (kind) {
        2 -> (k5_2.b.get() as j5_2).a()
        3 -> (r5_2.b.get() as u5_2).a()
        else -> (K5_2.b.get() as N5_2).d()
    }

    companion object {
        const val DEFAULT_KIND = 0

        /**
         * Shared by all callers and created lazily in loggerFor while the AppUtils class lock is
         * held.
         */
        @JvmField
        var instanceCache: InstanceCache? = null

        fun c_2.applyStyle() {
            c()
            val dialog = a
            // With cancelling off and the cancel listener removed, the dialog can only be closed
            // from code.
            dialog.setCancelable(false)
            dialog.setOnCancelListener(null)
            b = 0.6f
            f = 1
        }

        fun TypeParam.applyVariance(): Variance =
            Variance.INVARIANT

        fun LoginEvent.toClassId(): String =
            asString().escapeJavaIdentifier()

        // Wraps the name in backticks when it is a keyword or not a plain identifier
        private fun String.escapeJavaIdentifier(): String =
            if (HardKeywords.keywords.contains(this) ||
                all { it.isLetterOrDigit() || it == '_' }.not() ||
                isEmpty() || Character.isJavaIdentifierStart(codePointAt(0)).not()
            ) {
                // "my-name" and "1abc" both become backticked here, as does any keyword; an empty
                // string passes the all check, so isEmpty catches it before codePointAt(0) runs,
                // giving "``".
                buildString {
                    append('`')
                    append(this@escapeJavaIdentifier)
                    append('`')
                }
            } else {
                this
            }

        fun List<LoginEvent>.joinNames(): String =
            buildString {
                for (name in this@joinNames) {
                    // isNotEmpty checks the builder, not the list, so a dot goes before every name
                    // but the first; escaping never yields an empty string, so names a and b-c
                    // give "a.`b-c`".
                    if (isNotEmpty()) append('.')
                    append(name.toClassId())
                }
            }

        /**
         * Lower "kotlin.collections.MutableList<T>" with prefix "kotlin.collections.Mutable", and
         * upper "kotlin.collections.List<T>" with prefix "kotlin.collections.", both leave
         * "List<T>". With foldedPrefix "kotlin.collections.(Mutable)", the result is
         * "kotlin.collections.(Mutable)List<T>". When either prefix is absent, the result is null.
         */
        fun foldPrefixes(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerRest = lowerRendered.substring(lowerPrefix.length)
                val upperRest = upperRendered.substring(upperPrefix.length)
                val folded = foldedPrefix + lowerRest
                if (lowerRest == upperRest) {
                    return folded
                }
                // Remainders that match only up to nullability get a trailing "!", so "Foo"
                // against "Foo?" yields the folded prefix plus "Foo!".
                if (equalAfterStrippingNullability(lowerRest, upperRest)) {
                    return "$folded!"
                }
            }
            return null
        }

        /**
         * Only upper has its ? marks removed, so ("Foo", "Foo?") and ("(A) -> B", "((A) -> B)?")
         * match while ("Foo?", "Foo") does not.
         */
        fun equalAfterStrippingNullability(lower: String, upper: String): Boolean =
            lower == upper.replace("?", "") ||
                upper.endsWith("?") && "$lower?" == upper ||
                "($lower)?" == upper

        fun c_2.toCallback(): HudCallback =
            HudCallback(6, this)

        /**
         * Uses the internal name of the Java class that the Kotlin fully qualified name maps to,
         * when ClassMapping has one; otherwise it uses the descriptor's own internal name. Either
         * one is joined to jvmDescriptor with a dot.
         */
        fun jvmSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
            val classId = ClassMapping.mapKotlinToJava(DescriptorUtils.fqNameOf(classDescriptor).qualifiedName)
            val internalName = if (classId != null) {
                JvmNames.internalName(classId)
            } else {
                InternalNames.internalNameOf(classDescriptor, NoOpReporter)
            }
            return "$internalName.$jvmDescriptor"
        }

        fun TypeSystemContext.flexibleTypesMatch(
            a: VertexSet,
            b: VertexSet
        ): Boolean {
            // All four whole-type checks must pass before arguments are compared; the isSame
            // shortcut then skips the per-argument loop.
            if (argCount(a) == argCount(b) &&
                isDefinitelyNotNull(a) == isDefinitelyNotNull(b) &&
                kindOf(a) == kindOf(b) &&
                equalSets(argsOf(a), argsOf(b))
            ) {
                // If the two types refer to exactly the same vertex, trivially equal
                if (isSame(a, b)) return true

                val n = argCount(a)
                for (i in 0 until n) {
                    val ga = argAt(a, i)
                    val gb = argAt(b, i)
                    val aStar = isStarProjection(ga)
                    val bStar = isStarProjection(gb)
                    // Two star projections match without further checks, and one alone fails;
                    // otherwise variance and descriptors must agree, and !! throws
                    // NullPointerException if a non-star argument has no descriptor.
                    if (aStar || bStar) {
                        if (aStar != bStar) return false
                    } else {
                        if (varianceOf(ga) != varianceOf(gb)) return false
                        if (!descriptorsEqual(descriptorOf(ga)!!, descriptorOf(gb)!!)) return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Checks identity first, then compares class with class, or flexible with flexible, where
         * both lower and upper bounds must match; mixed pairs or pairs of neither kind return
         * false.
         */
        fun TypeSystemContext.descriptorsEqual(
            a: Vertex,
            b: Vertex
        ): Boolean {
            if (a === b) return true

            val aClass = classOrNull(a)
            val bClass = classOrNull(b)
            if (aClass != null && bClass != null) {
                return flexibleTypesMatch(aClass, bClass)
            }

            val aFlex = flexibleOf(a)
            val bFlex = flexibleOf(b)
            if (aFlex != null && bFlex != null) {
                return flexibleTypesMatch(lowerBound(aFlex), lowerBound(bFlex)) &&
                    flexibleTypesMatch(upperBound(aFlex), upperBound(bFlex))
            }

            return false
        }

        /**
         * JSON nulls become null strings, and nested objects and arrays convert recursively;
         * values of any type not matched below are left out of the Bundle.
         */
        fun JSONObject.toBundle(): Bundle {
            val result = Bundle()
            keys().forEach { key ->
                if (isNull(key)) {
                    result.putString(key, null)
                } else {
                    when (val value = opt(key)) {
                        is JSONObject -> result.putBundle(key, value.toBundle())
                        is JSONArray -> {
                            val bundles = ArrayList<Bundle>()
                            // The range is empty for a zero-length array. Each element must be an
                            // object, because optJSONObject returns null otherwise and the
                            // non-null receiver of toBundle then throws NullPointerException.
                            for (i in 0..value.length() - 1) {
                                bundles.add(value.optJSONObject(i).toBundle())
                            }
                            result.putParcelableArrayList(key, bundles)
                        }
                        is Boolean -> result.putBoolean(key, value)
                        is String -> result.putString(key, value)
                        is Int -> result.putInt(key, value)
                        is Long -> result.putLong(key, value)
                        is Double -> result.putDouble(key, value)
                    }
                }
            }
            return result
        }

        @Synchronized
        fun loggerFor(libraryName: String?): LibraryLogger {
            if (libraryName == null) {
                throw NullPointerException("Null libraryName")
            }
            // Both required properties are always set here
            val setFlags = (1 or 2).toByte().toInt()
            if (setFlags == 3) {
                val options = LoggingOptions(libraryName)
                // The method already holds the companion's lock; the inner AppUtils class lock
                // guards the shared cache, which is created once and then looked up by the options
                // built from libraryName.
                return synchronized(AppUtils::class.java) {
                    if (instanceCache == null) {
                        instanceCache = InstanceCache()
                    }
                    instanceCache!!.get(options) as LibraryLogger
                }
            }
            val missing = StringBuilder()
            if ((setFlags and 1) == 0) {
                missing.append(" enableFirelog")
            }
            if ((setFlags and 2) == 0) {
                missing.append(" firelogEventType")
            }
            throw IllegalStateException("Missing required properties:" + missing.toString())
        }
    }
}
