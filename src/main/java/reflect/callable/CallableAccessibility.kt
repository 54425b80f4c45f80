/*
 * Checks and grants Java reflection access for Kotlin callables by mapping each one, through
 * ReflectJvmMapping, to the JVM field, getter, setter, method or constructor behind it.
 * isAccessible reports true only when every member that maps to something is already accessible,
 * while makeAccessible sets the flag on each such member. Members that map to null are ignored in
 * both. The two functions branch on the same kinds in the same order, so a kind added to one needs
 * the same lookups in the other.
 */
package reflect.callable

import kotlin.reflect.jvm.internal.UtilKt as N0_2
import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

/**
 * Example: a mutable property whose field and getter are accessible but whose setter is not
 * returns false. The field is checked first, so a blocked field returns false before any accessor
 * is looked up.
 */
fun isAccessible(callable: KCallable<*>): Boolean =
    when (callable) {
        is KMutableProperty<*> -> {
            val field = ReflectJvmMapping.javaField(callable)
            if (field != null && !field.isAccessible) {
                false
            } else {
                val getter = ReflectJvmMapping.javaMethod(callable.getter)
                if (getter != null && !getter.isAccessible) {
                    false
                } else {
                    val setter = ReflectJvmMapping.javaMethod(callable.setter)
                    setter == null || setter.isAccessible
                }
            }
        }
        is KProperty<*> -> {
            val field = ReflectJvmMapping.javaField(callable)
            if (field != null && !field.isAccessible) {
                false
            } else {
                val getter = ReflectJvmMapping.javaMethod(callable.getter)
                getter == null || getter.isAccessible
            }
        }
        is KProperty.Getter<*> -> {
            val field = ReflectJvmMapping.javaField(callable.property)
            if (field != null && !field.isAccessible) {
                false
            } else {
                val getter = ReflectJvmMapping.javaMethod(callable)
                getter == null || getter.isAccessible
            }
        }
        is KMutableProperty.Setter<*> -> {
            val field = ReflectJvmMapping.javaField(callable.property)
            if (field != null && !field.isAccessible) {
                false
            } else {
                val setter = ReflectJvmMapping.javaMethod(callable)
                setter == null || setter.isAccessible
            }
        }
        is KFunction<*> -> {
            val method = ReflectJvmMapping.javaMethod(callable)
            if (method != null && !method.isAccessible) {
                false
            } else {
                // Member behind the default caller of the function
                val member = N0_2.a(callable)?.A()?.b()
                // Only a member that is an AccessibleObject can block access; any other result,
                // including null, moves on to the constructor check.
                if (member is AccessibleObject && !member.isAccessible) {
                    false
                } else {
                    val constructor = ReflectJvmMapping.javaConstructor(callable)
                    constructor == null || constructor.isAccessible
                }
            }
        }
        else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
    }

/**
 * Mirrors isAccessible branch by branch but never stops early, so every mapped member of the
 * callable ends up with its accessible flag set.
 */
fun makeAccessible(callable: KCallable<*>) {
    when (callable) {
        is KMutableProperty<*> -> {
            val field = ReflectJvmMapping.javaField(callable)
            field?.isAccessible = true

            val getter = ReflectJvmMapping.javaMethod(callable.getter)
            getter?.isAccessible = true

            val setter = ReflectJvmMapping.javaMethod(callable.setter)
            setter?.isAccessible = true
        }
        is KProperty<*> -> {
            val field = ReflectJvmMapping.javaField(callable)
            field?.isAccessible = true

            val getter = ReflectJvmMapping.javaMethod(callable.getter)
            getter?.isAccessible = true
        }
        is KProperty.Getter<*> -> {
            val field = ReflectJvmMapping.javaField(callable.property)
            field?.isAccessible = true

            val getter = ReflectJvmMapping.javaMethod(callable)
            getter?.isAccessible = true
        }
        is KMutableProperty.Setter<*> -> {
            val field = ReflectJvmMapping.javaField(callable.property)
            field?.isAccessible = true

            val setter = ReflectJvmMapping.javaMethod(callable)
            setter?.isAccessible = true
        }
        is KFunction<*> -> {
            val method = ReflectJvmMapping.javaMethod(callable)
            method?.isAccessible = true

            // Member behind the default caller of the function
            val member = N0_2.a(callable)?.A()?.b()
            if (member is AccessibleObject) {
                member.isAccessible = true
            }

            val constructor = ReflectJvmMapping.javaConstructor(callable)
            constructor?.isAccessible = true
        }
        else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
    }
}
