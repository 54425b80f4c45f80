/*
 * Declares a_2, four lookups keyed by a ClassDescriptor: KotlinType values,
 * SimpleFunctionDescriptor values under a given Name, Ka.d_2 values, and Name values. a_3 is a
 * fixed implementation of all four.
 */
package Ma

import kotlin.reflect.jvm.internal.impl.types.KotlinType as K_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as X_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2

interface a_2 {
    fun b(classDescriptor: e_2): Collection<K_2>
    fun c(name: f_2, classDescriptor: e_2): Collection<X_2>
    fun d(classDescriptor: e_2): Collection<Ka.d_2>
    fun e(classDescriptor: e_2): Collection<f_2>

    /**
     * Every method of a_3 returns an empty list whatever the class or name, so a caller given a_3
     * receives no entries from any lookup.
     */
    object a_3 : a_2 {
        override fun b(classDescriptor: e_2): Collection<K_2> {
            return emptyList()
        }

        override fun c(name: f_2, classDescriptor: e_2): Collection<X_2> {
            return emptyList()
        }

        override fun d(classDescriptor: e_2): Collection<Ka.d_2> {
            return emptyList()
        }

        override fun e(classDescriptor: e_2): Collection<f_2> {
            return emptyList()
        }
    }
}
