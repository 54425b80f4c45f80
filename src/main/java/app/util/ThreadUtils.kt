/*
 * Provides a kind-switched supplier, a component factory that creates a cleaner with its own
 * background thread, and small helpers for descriptor owners, Single error recovery and
 * main-thread checks.
 */
package app.util

import android.os.Looper
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.x5_2
import io.reactivex.Single

class ThreadUtils(@JvmField val kind: Int) : D3.n0_2, com.google.firebase.components.ComponentFactory {

    override fun a(): Any? {
        return when (kind) {
            // Kind 1 reads S4_2.b and calls Q(); every other kind, including 0, reads x5_2.b and
            // calls a().
            1 -> (S4_2.b.get() as R4_2).Q()
            else -> (x5_2.b.get() as B5_2).a()
        }
    }

    /**
     * Creates the cleaner and starts its daemon thread.
     */
    override fun f(container: com.google.firebase.components.ComponentContainer): Any {
        val cleaner = H5.a_2()
        val action = H5.o_2()
        val queue = cleaner.a
        val references = cleaner.b
        // An H5.q_2 built from the cleaner, its queue and its reference list is added before the
        // thread starts; the daemon flag keeps this thread from holding the JVM open.
        references.add(H5.q_2(cleaner, queue, references, action))
        val task = H5.p_2(queue, 0, references)
        val thread = Thread(task, "MlKitCleaner")
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    companion object {
        const val KIND_DEFAULT = 0

        @JvmStatic
        fun hasNoOwner(descriptor: Ka.S_2): Boolean {
            return descriptor.b() == null
        }

        @JvmStatic
        fun <T> resumeOnError(single: Single<T>, handler: kotlin.jvm.functions.Function1<*, *>): Single<T> {
            val wrapper = J9.a_2(3, handler)
            return single.onErrorResumeNext(H6.i_2(5, wrapper))
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
