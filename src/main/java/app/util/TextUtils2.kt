/*
 * Holds a kind-switched supplier and static text and descriptor helpers: radix validation,
 * case-insensitive character comparison, a broad whitespace test, annotation lookup and wrapping,
 * and a recursive check over a Kotlin type's classifier.
 */
package app.util

import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class TextUtils2(@JvmField val kind: Int) : D3.n0_2 {

    override fun a(): Any? {
        return when (kind) {
            0 -> (S4_2.b.get() as R4_2).b()
            else -> (S4_2.b.get() as R4_2).v()
        }
    }

    companion object {
        const val KIND_DEFAULT = 0

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts radix 2 through 36 inclusive; 1 or 37 throws.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    n.X_2.b("radix ", radix, " was not in valid range ")
                        .append(Aa.f_2(2, 36, 1)).toString()
                )
            }
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Lower-casing the upper forms also matches characters whose upper forms differ but
            // whose lower forms agree.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: jb.c_2): Qa.g_2? {
            for (annotation in annotations) {
                // Returns the first annotation, wrapped, whose name derived through D3.Q_2 and
                // Qa.f_2 equals fqName; gives null when none matches or the array is empty.
                if (Qa.f_2.a(D3.Q_2.f(D3.Q_2.d(annotation))).a() == fqName) {
                    return Qa.g_2(annotation)
                }
            }
            return null
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<Qa.g_2> {
            val list = ArrayList<Qa.g_2>(annotations.size)
            for (annotation in annotations) {
                list.add(Qa.g_2(annotation))
            }
            return list
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // isSpaceChar adds Unicode space separators such as the no-break space, which
            // isWhitespace rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun needsMangling(type: kotlin.reflect.jvm.internal.impl.types.KotlinType): Boolean {
            val descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor? = type.E0().l()
            // Returns true straight away when mb.l_2.h(type) holds, or when the classifier passes
            // mb.l_2.b and f and qb.e_2.g of it differs from StandardNames.RESULT_FQ_NAME. The
            // cast runs only after b and f pass.
            if (descriptor == null
                || ((!mb.l_2.b(descriptor) || !mb.l_2.f(descriptor)
                        || qb.e_2.g(descriptor as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) == StandardNames.RESULT_FQ_NAME)
                        && !mb.l_2.h(type))
            ) {
                val classifier = type.E0().l()
                val typeParameter: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor? = if (classifier is kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor) {
                    classifier
                } else {
                    null
                }
                // Otherwise only a type-parameter classifier can still qualify, by recursing on
                // the type Ab.O.i gives for it; a null or other classifier gives false.
                if (typeParameter == null || !needsMangling(Ab.O.i(typeParameter))) {
                    return false
                }
            }
            return true
        }
    }
}
