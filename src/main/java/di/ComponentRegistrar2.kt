/*
 * Builds a b_2 when the container asks. f fetches the container's d_2 entry by qualified class and
 * pairs it with one c_2 kept in c_2.b. That c_2 is created on the first request and reused
 * afterwards. The companion holds separate static helpers for hashing, map copying, atomic
 * set-once, prefixed string building and URI checks; none of them uses the registrar.
 */
package di

import android.content.Context
import android.net.Uri
import g5.b_2
import g5.c_2
import g5.d_2
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import jp.co.nri.en.ap.AppEnvironment
import kotlin.jvm.internal.Intrinsics
import jp.telrelia.app.model.form.FormItemInterface.Item
import util.UriUtils
import com.google.firebase.components.ComponentFactory as e_2
import com.google.firebase.components.Qualified as y_2
import com.google.firebase.components.ComponentContainer as z_2

class ComponentRegistrar : e_2 {
    override fun f(container: z_2): Any {
        // The lookup is keyed by the Qualified wrapper of d_2's class, not by the class itself.
        val module = container.e(y_2.a(d_2::class.java))
        // Shared registrar, created once under double-checked locking.
        var registrar = c_2.b
        // Without the second read inside the lock, two threads could each create a c_2 and
        // overwrite c_2.b.
        if (registrar == null) {
            synchronized(c_2::class.java) {
                registrar = c_2.b
                if (registrar == null) {
                    registrar = c_2()
                    c_2.b = registrar
                }
            }
        }
        return b_2(module, registrar)
    }

    companion object {
        @JvmStatic
        fun hashStep(seed: Int, text: String, multiplier: Int): Int {
            // The seed is added before multiplying. For example, seed 3, text "a" (hash 97) and
            // multiplier 31 give (97 + 3) * 31 = 3100. Int overflow wraps silently.
            return (text.hashCode() + seed) * multiplier
        }

        // The unmodifiable copy is built but not kept.
        @JvmStatic
        fun copyAndCreate(map: HashMap<*, *>, value: Int): Item {
            Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
            return Item(value)
        }

        // Stores the value only while the reference is still empty.
        @JvmStatic
        fun setIfAbsent(reference: AtomicReference<Any?>, value: Any?) {
            // A failed compareAndSet retries only while the reference still reads null. Once
            // another value is present, the method returns without storing.
            do {
                if (reference.compareAndSet(null, value)) {
                    return
                }
            } while (reference.get() == null)
        }

        @JvmStatic
        fun appendWithPrefix(environment: AppEnvironment, builder: StringBuilder, first: String, second: String, third: String) {
            // The environment's prefix always comes first, followed by the three strings in
            // argument order; the caller's builder is changed in place.
            builder.append(environment.config().section().prefix())
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun uriMatchesResource(context: Context, resId: Int, description: String, uri: Uri): Boolean {
            val string = context.getString(resId)
            // A null string fails here with a NullPointerException naming description, before any
            // URI comparison.
            Intrinsics.checkNotNullExpressionValue(string, description)
            return UriUtils.matches(uri, string)
        }
    }
}
