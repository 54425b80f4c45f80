/*
 * Holds the settings for one use of a type as a value whose equals and hashCode compare the same
 * five fields, so any two equal instances hash alike.
 */
package app.javatype

import kotlin.reflect.jvm.internal.impl.types.TypeUsage as B0_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as U_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as d0_2

data class JavaTypeAttributes(
    val howThisTypeIsUsed: B0_2,
    val flexibility: b_2 = b_2.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<d0_2>? = null,
    val defaultType: U_2? = null
) {

    // visitedTypeParameters takes no part in equality
    override fun equals(other: Any?): Boolean {
        // Only another JavaTypeAttributes can be equal; null fails this check.
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        val defaultTypeHashCode = defaultType?.hashCode() ?: 0
        // A null defaultType contributes 0; otherwise its hash counts 32 times.
        var result = howThisTypeIsUsed.hashCode() + defaultTypeHashCode * 31 + defaultTypeHashCode
        // Each += step computes result * 32 + next field, e.g. result 1 and flexibility hash 2
        // give 34.
        result += result * 31 + flexibility.hashCode()
        result += result * 31 + if (isRaw) 1 else 0
        result += result * 31 + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
