/*
 * Combines a kind-switched supplier and a component factory with static helpers for arrays and
 * lists. The helpers compare or print a window of an array, grow a value that holds zero, one or
 * many elements, and clear a range. They also register a back callback and reject Observer
 * subscriptions made off the main thread.
 */
package app.util

import android.os.Looper
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class ObservableUtils(
    @JvmField val kind: Int
) : D3.n0_2, com.google.firebase.components.ComponentFactory {

    override fun a(): Any? {
        // Kind 0 returns e(); any other kind returns X() converted to Int.
        return when (kind) {
            0 -> (S4_2.b.get() as R4_2).e()
            else -> (S4_2.b.get() as R4_2).X().toInt()
        }
    }

    override fun f(container: com.google.firebase.components.ComponentContainer): Any {
        return H5.d_2(container.d(H5.j_2::class.java))
    }

    companion object {
        const val KIND_DEFAULT = 0

        @JvmStatic
        fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // The window from offset for length elements must lie inside the array. A length
            // different from the list size returns false without comparing. Elements compare with
            // equals, so nulls match nulls.
            val size = other.size
            if (length == size) {
                for (index in 0 until length) {
                    if (array[offset + index] != other[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, collection: ja.f_2): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // The identity check prints a placeholder when the collection appears among its
                // own elements, instead of appending its string form.
                if (element === collection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun addBackCallback(dispatcher: c.u_2, owner: p8.d_2, onBack: kotlin.jvm.functions.Function1<*, *>) {
            dispatcher.a(owner, c.w_2(true, onBack))
        }

        /**
         * Fails the observer unless called on the main thread.
         */
        @JvmStatic
        fun checkMainThread(observer: Observer<*>): Boolean {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // onSubscribe comes before onError because an RxJava Observer must receive a
                // subscription before any terminal event.
                observer.onSubscribe(Disposables.empty())
                observer.onError(
                    IllegalStateException(
                        "Expected to be called on the main thread but was "
                                + Thread.currentThread().name
                    )
                )
                return false
            }
            return true
        }

        /**
         * Adds an element to a value that is either empty, a single element or a list.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun appendElement(existing: Any?, element: Any?): Any? {
            // The caller must keep the returned value: null becomes the element itself, an
            // ArrayList grows in place, and any other single value is replaced by a new
            // two-element list.
            var result = existing
            if (result == null) {
                result = element
            } else if (result is ArrayList<*>) {
                (result as ArrayList<Any?>).add(element)
            } else {
                val list = ArrayList<Any?>(4)
                list.add(result)
                list.add(element)
                result = list
            }
            return result
        }

        @JvmStatic
        fun resetRange(fromIndex: Int, array: Array<Any?>, toIndex: Int) {
            // Clears fromIndex up to but excluding toIndex; fromIndex >= toIndex does nothing.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }
    }
}
