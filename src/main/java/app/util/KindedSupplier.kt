/*
 * Gathers stateless helpers: byte escaping for text output, a typed ancestor lookup from a
 * fragment, and conversions between Kotlin and Java classes, including primitive and wrapper
 * forms. It also has a "$"-rooted path builder, colour blending and activity title setters. Each
 * helper works only on its arguments.
 */
package app.util

import androidx.fragment.app.Fragment as p_2
import android.graphics.Color
import android.view.View
import androidx.datastore.preferences.protobuf.ByteString as h_2
import app.dialog.BaseFragment as DialogBaseFragment
import java.lang.annotation.Annotation
import kotlin.reflect.KClass
import kotlin.reflect.full.safeCast

/**
 * The app's fragment, view and class helpers (companion members).
 */
class KindedSupplier constructor(@JvmField val kind: Int) {

    companion object {
        private const val KIND_PRIMARY = 0
        private const val KIND_SECONDARY = 1
    
        /**
         * Escapes bytes for text output: quotes, backslash and control characters
         * get backslash escapes, other non-printable bytes three octal digits.
         *
         * @param bytes bytes to escape
         * @return escaped string
         */
        @JvmStatic
        fun escapeBytes(bytes: h_2): String {
            val sb = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // byteAt gives a signed byte, so bytes from 0x80 up arrive as negative ints. They
                // fail the printable test and take the octal branch.
                var b = bytes.byteAt(i).toInt()
                when (b) {
                    0x7 -> sb.append("\\a")
                    0x8 -> sb.append("\\b")
                    0xc -> sb.append("\\f")
                    '\n'.code -> sb.append("\\n")
                    '\r'.code -> sb.append("\\r")
                    '\t'.code -> sb.append("\\t")
                    0xb -> sb.append("\\v")
                    '\\'.code -> sb.append("\\\\")
                    '\''.code -> sb.append("\\\'")
                    '"'.code -> sb.append("\\\"")
                    else -> if (b >= 0x20 && b <= 0x7e) {
                        sb.append(b.toChar())
                    } else {
                        sb.append('\\')
                        // Writes three octal digits from bits 7–6, 5–3 and 2–0. Masking after ushr
                        // drops the sign-extension bits, so 0xFF (b = -1) prints \377 and 0x01
                        // prints \001.
                        sb.append((48 + (3 and (b ushr 6))).toChar())
                        sb.append((48 + (7 and (b ushr 3))).toChar())
                        sb.append((48 + (b and 7)).toChar())
                    }
                }
            }
            return sb.toString()
        }
    
        // Looks for an instance of the type among the parent fragments, then the host activities
        @JvmStatic
        fun <T : Any> safeCastAncestor(fragment: p_2 ,  type: KClass<T>): T? = type.safeCast(fragment.parentFragment) ?: (
            fragment.parentFragment?.let { safeCastAncestor(it, type) } ?: type.safeCast(fragment.activity)
        )
    
        @JvmStatic
        fun annotationKClass(annotation: Annotation): KClass<*> = kClassOf(annotation.annotationType())
    
        @JvmStatic
        fun getStyleResource(forView: View , attributeSetResId: Int): Int {
            // Resolves the attribute against the view's context theme and throws when the
            // attribute is not found, rather than returning a default.
            return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(forView.context , attributeSetResId , forView.javaClass.canonicalName)
        }
    
        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> = kClass.java
    
        @JvmStatic
        fun getWrapperClass(kClass: KClass<*>): Class<*> = kClass.java.run{
            // Primitive classes map to their boxed forms and void maps to Void. A non-primitive
            // class is returned as it is.
            if (isPrimitive) when (name){
                "double"  -> Double::class.javaObjectType
                "int"     -> Int::class.javaObjectType
                "byte"    -> Byte::class.javaObjectType
                "char"    -> Char::class.javaObjectType
                "long"    -> Long::class.javaObjectType
                "void"    -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float"   -> Float::class.javaObjectType
                "short"   -> Short::class.javaObjectType
                else      -> this
            } else this
        }
    
        @JvmStatic
        fun getPrimitiveClass(kClass: KClass<*>): Class<*>? = kClass.java.run{
            // This is the reverse mapping: a primitive comes back unchanged, a wrapper gives its
            // primitive, Void gives void, and any other class gives null.
            if (isPrimitive) this else when (name){
                "java.lang.Void"      -> Void.TYPE
                "java.lang.Boolean"   -> Boolean::class.javaPrimitiveType
                "java.lang.Byte"      -> Byte::class.javaPrimitiveType
                "java.lang.Short"     -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Integer"   -> Int::class.javaPrimitiveType
                "java.lang.Float"     -> Float::class.javaPrimitiveType
                "java.lang.Long"      -> Long::class.javaPrimitiveType
                "java.lang.Double"    -> Double::class.javaPrimitiveType
                else -> null
            }
        }
    
        @JvmStatic
        fun kClassOf(c: Class<*>): KClass<*> = c.kotlin 
    
        @JvmStatic
        fun buildPathString(segmentCount: Int , segmentKinds: IntArray , segmentIndices: IntArray , segmentNames: Array<String?>): String{
            val sb = StringBuilder("$") 
            for( i in 0 until segmentCount ){
                // Kinds 1 and 2 write an index in brackets, kinds 3 to 5 write a dot and the name
                // when it is not null, and other kinds write nothing. For example, kinds [1, 3]
                // with index 0 and name "id" give "$[0].id". Each array must hold at least
                // segmentCount entries.
                when ( segmentKinds[i] ){
                    1 , 2 -> sb.append('[').append(segmentIndices[i]).append(']')
                    3 , 4 , 5 -> sb.append('.').also{segmentNames[i]?.let{ s-> sb.append(s) }}
                }
            }
            return sb.toString()
        }
    
        /**
         * Scales the foreground's own alpha by alpha, rounds it, and composites the result over
         * bgColor. For example, alpha 0.5 on an opaque foreground gives 127.5, which rounds to
         * 128.
         */
        @JvmStatic
        fun applyAlpha(alpha: Float , bgColor: Int , fgColor: Int): Int = Color.alpha(fgColor)
            .times(alpha).let{ Math.round(it) }.let{ androidx.core.graphics.ColorUtils.setAlphaComponent(fgColor, it) }.let{ androidx.core.graphics.ColorUtils.compositeColors(it , bgColor) }
    
        @JvmStatic
        fun setActivityTitle(fragment: p_2 , title: String) {
            // When activity is null, the title is left unchanged.
            fragment.activity?.setTitle(title)
        }
    
        /**
         * Uses the same null handling as setActivityTitle but takes a string resource id instead
         * of text.
         */
        @JvmStatic
        fun setActivityTitleResource(fragment: DialogBaseFragment , titleId: Int) {
            fragment.activity?.setTitle(titleId)
        }
    }
}
