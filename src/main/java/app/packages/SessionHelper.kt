/*
 * Gathers several unrelated callbacks in one class, and kind picks the branch taken in a(). As a
 * Function4, it checks a form: the first string must be non-empty, and the validity flag for the
 * selected auth type must be true. The companion caches the instant-app answer per application
 * context and tests URI paths.
 */
package app.packages

import D3.k_2
import D3.n0_2
import kotlin.text.StringsKt as l_2
import android.content.Context
import android.net.Uri
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.i5_2
import io.reactivex.functions.Function4
import java.util.TreeSet
import jp.telrelia.app.model.password.reissue.EldeZaAuthType
import com.google.gson.internal.ObjectConstructor as j_2
import option.OptionalValue
import com.google.firebase.components.ComponentFactory as e_2
import com.google.firebase.components.ComponentContainer as z_2

class SessionHelper(@JvmField val kind: Int) : k_2, n0_2, e_2, j_2, Function4<Any, Any, Any, Any, Any> {

    /**
     * Each input is cast, so a wrong type throws ClassCastException. An empty optional gives
     * false. For example, ("abc", Secret, false, true) gives true, while an empty string gives
     * false whatever the other inputs are.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        val secretValid = t4 as Boolean
        val telephoneValid = t3 as Boolean
        val authType = t2 as OptionalValue<*>
        return (t1 as String).length != 0 &&
                (authType.value() as EldeZaAuthType?)?.let { type ->
                    when (type) {
                        EldeZaAuthType.Telephone -> telephoneValid
                        EldeZaAuthType.Secret -> secretValid
                    }
                } ?: false
    }

    companion object {

        const val KIND_A = 0
        const val KIND_B = 0
        const val KIND_C = 0

        @JvmField
        var appContext: Context? = null

        @JvmField
        var instantAppCache: Boolean? = null

        /** Returns whether the app runs as an instant app, cached per application context. */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val anotherContext = context.applicationContext

            // The cached answer is reused only while the same application context comes in. A
            // different one triggers a fresh PackageManager query, and @Synchronized keeps the
            // check and the update together.
            if (appContext != null && instantAppCache != null
                    && appContext === anotherContext) {
                return instantAppCache!!
            }

            instantAppCache = null
            instantAppCache = anotherContext.packageManager.isInstantApp
            appContext = anotherContext

            val instantApp = instantAppCache!!

            return instantApp
        }

        @JvmStatic
        fun hasPath(uri: Uri, path: String): Boolean {
            // A URI with no path gives false.
            return uri.path?.let { l_2.i(it, path) } ?: false
        }
    }

    override fun c(first: String?, second: String?): String? = null

    /**
     * Kind 2 reads through S4_2.b, and every other kind reads through f5_2.b.
     */
    override fun a(): Any? = when (kind) {
        2 -> (S4_2.b.get() as R4_2).G()
        else -> (f5_2.b.get() as i5_2).b()
    }

    /**
     * Each call returns a new empty TreeSet, so elements added later must be mutually comparable.
     */
    override fun construct(): Any = TreeSet<Any>()

    override fun f(container: z_2): Any {
        container.a(H5.a_2::class.java)
        return H5.b_2()
    }
}
