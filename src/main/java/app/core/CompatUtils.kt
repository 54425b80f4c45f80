/*
 * A worker whose integer kind picks what a() returns, and which also merges four stream values
 * into one result through apply. Its companion holds static helpers that share no state. One
 * follows holders until it reaches a component. One claims a reusable object stored on a
 * coroutine-side slot. One matches an exception by class name. One checks whether an HTTP method
 * takes a body. One sends a fragment result either straight to a registered entry or into storage.
 */
package app.core

import android.os.Bundle
import android.util.Log

import com.gojuno.koptional.Optional as Event

import androidx.fragment.app.Fragment as p_2

import D3.n0_2

import com.google.android.gms.internal.measurement.I5_2
import com.google.android.gms.internal.measurement.J5_2
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.u5_2

import io.reactivex.functions.Function4

import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.manage.OneStopModeInterface

class CompatUtils(
    val kind: Int
) : n0_2, Function4<Any, Any, Any, Any, Any> {
    /**
     * Kind 1 returns the value from I5_2.a(). Kind 2 returns u5_2.c() as an Int. Any other kind,
     * including DEFAULT_KIND 0, returns R4_2.N() as an Int.
     */
    override fun a(): Any? {
        return when (kind) {
            1 -> (J5_2.b.get() as I5_2).a()
            2 -> (r5_2.b.get() as u5_2).c().toInt()
            else -> (S4_2.b.get() as R4_2).N().toInt()
        }
    }

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        val ym = t1 as String
        // value() can give null, so badge is nullable and an empty Optional still builds a
        // SharedState.
        val badge = (t2 as Event).value() as BadgeResponseInterface?
        val asc = t3 as Boolean
        val oneStopMode = t4 as OneStopModeInterface
        val mo = shared.SharedState(
            ym,
            badge,
            oneStopMode.isOneStopModeSelected(),
            oneStopMode.isDonationCertificateApplyModeSelected()
        )
        // The merged state and the asc flag travel together in one ia.i_2, so the subscriber gets
        // both from a single emission.
        return ia.i_2<shared.SharedState, Boolean>(mo, asc)
    }

    companion object {
        const val DEFAULT_KIND = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0

        @JvmStatic
        fun <T> resolveComponent(
            clazz: Class<T>,
            holder: Any
        ): T {
            // A u6.b_2 is unwrapped through i() and resolution recurses until a u6.a_2 is reached.
            // clazz.cast then throws ClassCastException if that holder is not a T.
            return when (holder) {
                is u6.a_2 -> clazz.cast(holder)
                is u6.b_2 -> resolveComponent(clazz, holder.i())
                else -> throw IllegalStateException(
                    "Given component holder ${holder.javaClass} does not implement ${u6.a_2::class.java} or ${u6.b_2::class.java}"
                )
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> tryResume(cause: ma.e_2<T>): Ob.h_2<T> {
            // Causes that are not Tb.i_2 have no slot to reuse, so they always get a new Ob.h_2
            // built with 1.
            if (cause !is Tb.i_2<*>) return Ob.h_2(1, cause)
            val me = cause
            var until: Ob.h_2<T>? = null
            // Claim the continuation slot, taking over a reusable continuation if one is stored
            claim@ while (true) {
                val updater = Tb.i_2.h
                val it = updater.get(me)
                val claimed = Tb.j_2.b
                if (it == null) {
                    updater.set(me, claimed)
                    break
                }
                if (it is Ob.h_2<*>) {
                    do {
                        if (updater.compareAndSet(me, it, claimed)) {
                            until = it as Ob.h_2<T>
                            break@claim
                        }
                    } while (updater.get(me) === it)
                    continue
                }
                // Only the marker or a Throwable is tolerated here, and either one sends the loop
                // round again.
                if (it !== claimed && it !is Throwable) {
                    throw IllegalStateException("Inconsistent state $it".toString())
                }
            }
            // A taken instance is reset and returned only when its state is not an Ob.p_2 with a
            // non-null d. Otherwise q() is called on it and a new Ob.h_2 built with 2 is returned.
            if (until != null) {
                val stateUpdater = Ob.h_2.g
                val state = stateUpdater.get(until)
                if (state is Ob.p_2 && state.d != null) {
                    until.q()
                } else {
                    Ob.h_2.f.set(until, 536870911)
                    stateUpdater.set(until, Ob.b_2.a)
                    return until
                }
            }
            return Ob.h_2(2, cause)
        }

        @JvmStatic
        fun isCancellation(cause: Throwable): Boolean {
            // The walk compares canonical names up the superclass chain, so subclasses also match
            // and the named class never needs to be loadable.
            var currentClass: Class<*>? = cause.javaClass
            do {
                if (currentClass?.getCanonicalName() == "com.intellij.openapi.progress.ProcessCanceledException") return true
                currentClass = currentClass?.superclass
            } while (currentClass != null)
            return false
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // The comparison is case-sensitive, so "get" returns true while "GET" and "HEAD"
            // return false.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun setFragmentResult(fragment: p_2, requestKey: String, result: Bundle?) {
            val manager = fragment.b0()
            val existingListener = manager.l.get(requestKey)
            // The result is handed over at once only when the entry's state is at or past STARTED.
            // Otherwise it is kept in manager.k under the same key.
            if (existingListener != null && existingListener.a.b().compareTo(
                    androidx.lifecycle.k_2.b_2.STARTED
                ) >= 0
            ) {
                existingListener.f(result, requestKey)
            } else {
                manager.k.put(requestKey, result)
            }
            // The value 2 is Log.VERBOSE.
            if (Log.isLoggable("FragmentManager", 2)) {
                Log.v(
                    "FragmentManager",
                    """Setting fragment result with key $requestKey and result $result"""
                )
            }
        }
    }

}
