/*
 * Maps Kotlin reflection objects to their Java counterparts, returning null where no counterpart
 * exists. javaConstructor and javaMethod run the same lookup chain and differ only in which member
 * type they accept. A function backed by a method therefore yields null from javaConstructor, and
 * a constructor yields null from javaMethod.
 */
package reflect.callable

import kotlin.reflect.TypesJVMKt as v_2
import kotlin.reflect.jvm.internal.KTypeImpl as B0_2
import kotlin.reflect.jvm.internal.UtilKt as N0_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.jvm.internal.KTypeBase as s_2
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType

object ReflectJvmMapping {
    @JvmStatic
    fun <T> javaConstructor(kFunction: KFunction<T>): Constructor<T>? {
        val constructor: Member? = N0_2.a(kFunction)?.y()?.b()
        if (constructor !is Constructor<*>) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return constructor as? Constructor<T>
    }

    @JvmStatic
    fun javaField(kProperty: KProperty<*>): Field? {
        val property = N0_2.c(kProperty) ?: return null
        // Reading the lazy value here forces its computation on the first call.
        return (property.k as Lazy<*>).value as Field?
    }

    @JvmStatic
    fun javaMethod(kFunction: KFunction<*>): Method? {
        val method: Member? = N0_2.a(kFunction)?.y()?.b()
        if (method !is Method) {
            return null
        }
        return method
    }

    @JvmStatic
    fun javaType(kType: KType): Type? {
        // The cast throws for any KType that is not a KTypeImpl, before either fallback runs. When
        // d returns null, d on the base type is tried next, then v_2.b with false.
        var javaType: Type? = (kType as B0_2).d()
        if (javaType == null) {
            if (kType is s_2) {
                javaType = kType.d()
                if (javaType != null) {
                    return javaType
                }
            }
            javaType = v_2.b(kType, false)
        }
        return javaType
    }
}
