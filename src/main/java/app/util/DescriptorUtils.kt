/*
 * Bundles unrelated static helpers behind a small kind-switched supplier. The instance method a()
 * reads one of two shared holders depending on kind. The companion builds a method signature
 * string, chooses a ParcelHelper by family, computes an image sample size, walks overridden
 * descriptors recursively and sums parent elevations into a drawable's state. The helpers share no
 * state and can be called in any order.
 */
package app.util

import android.view.View
import android.view.ViewParent
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.Z4_2
import com.google.android.gms.internal.measurement.c5
import java.lang.reflect.Method
import java.util.WeakHashMap
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

class DescriptorUtils(@JvmField val kind: Int) : D3.n0_2 {

    override fun a(): Any? {
        // Kind 0 reads Z4_2.b and calls b(); every other kind, not just 1, falls through to S4_2.b
        // and calls s().
        return when (kind) {
            0 -> (Z4_2.b.get() as c5).b()
            else -> (S4_2.b.get() as R4_2).s()
        }
    }

    companion object {
        const val KIND_DEFAULT = 0
        const val KIND_BASE = 0

        /**
         * Builds the JVM signature of the method: name, parameter descriptors and return descriptor.
         */
        @JvmStatic
        fun jvmSignature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            val parameters = ja.v_2.y(parameterTypes, "", "(", ")", Ea.M0_2.a, 24)
            val returnType = method.returnType
            return name + parameters + Qa.f_2.b(returnType)
        }

        @JvmStatic
        fun createTreatment(family: Int): ParcelHelper {
            // Only family 1 gets g4.d_2(8); family 0 and every other value get g4.h_2().
            if (family != 0) {
                if (family != 1) {
                    return g4.h_2()
                }
                return g4.d_2(8)
            }
            return g4.h_2()
        }

        @JvmStatic
        fun sampleSizeFor(image: p2.d_2, maxSize: Int): Int {
            val valid = p2.d_2.P(image)
            var sampleSize = 1
            if (!valid) {
                return 1
            }
            if (!p2.d_2.P(image)) {
                throw IllegalArgumentException()
            }
            image.S()
            val doublingFormat: e2.c_2 = e2.b_2.a
            image.S()
            val first = image.f
            image.S()
            val max = Math.max(first, image.e)
            val limit = maxSize.toFloat()
            // Grows the sample size until the larger of f and e divided by it no longer exceeds
            // maxSize. It doubles when b is the very object held in e2.b_2.a and otherwise counts
            // up by one. For max 3000 and maxSize 1000, doubling goes 1, 2, 4 and stops at 4
            // (750), while counting stops at 3 (1000).
            while (max / sampleSize > limit) {
                image.S()
                if (image.b === doublingFormat) {
                    sampleSize *= 2
                    continue
                }
                sampleSize++
            }
            return sampleSize
        }

        @JvmStatic
        fun isSpecialBuiltinMember(callableMemberDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor): Boolean {
            val contains = Ta.j_2.d.contains(callableMemberDescriptor.name)
            if (!contains) {
                return false
            }
            // Returns true directly when qb.e_2.c(descriptor) passes the check against Ta.j_2.c
            // and d() is empty; otherwise the answer depends on the overridden members.
            if (!kotlin.collections.CollectionsKt.H(Ta.j_2.c, qb.e_2.c(callableMemberDescriptor))
                || !callableMemberDescriptor.d().isEmpty()
            ) {
                // A member that fails the direct test qualifies only if KotlinBuiltIns.isBuiltIn
                // holds and some member in k() qualifies recursively; an empty k() gives false.
                if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
                    return false
                }
                val overriddenDescriptors: Collection<kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor> = callableMemberDescriptor.k()
                if (overriddenDescriptors.isEmpty()) {
                    return false
                }
                for (overridden in overriddenDescriptors) {
                    if (isSpecialBuiltinMember(overridden)) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /**
         * Sums the elevation of all parent views and stores it on the drawable when it changed.
         */
        @JvmStatic
        fun updateParentElevation(view: View, drawable: g4.f_2) {
            val provider: Y3.a_2? = drawable.a.b
            // Nothing is summed unless the drawable's state has a provider whose flag a is set.
            if (provider != null && provider.a) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // Stops at the first parent that is not a View, so the elevation of every View
                // ancestor is added.
                while (parent is View) {
                    val animatorMap: WeakHashMap<View, k0.T_2> = k0.L_2.a
                    elevation += k0.L_2.h_2.i(parent)
                    parent = parent.parent
                }
                val state: g4.f_2.b_2 = drawable.a
                // Comparing first means l() runs only when the total actually changed.
                if (state.l != elevation) {
                    state.l = elevation
                    drawable.l()
                }
            }
        }
    }
}
