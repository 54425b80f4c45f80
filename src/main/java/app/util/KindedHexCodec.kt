/*
 * Converts byte arrays to and from hex text and adds a few unrelated helpers: a range-end
 * calculation, a throw helper, and instance members that depend on the constructor's kind value.
 * decodeHex and encodeHex are inverses for even-length input, since encoding always writes two
 * uppercase digits per byte and decoding accepts either case. get() picks its source from kind on
 * every call, while computeVarianceProjection works only on its arguments.
 */
package app.util

import kotlin.reflect.jvm.internal.impl.types.TypeUtils as C0_2
import kotlin.reflect.jvm.internal.impl.types.Variance as F0_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as K_2
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser as s0_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as t0_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as v0_2
import com.google.android.datatransport.Transformer as g_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as d0_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes as a_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility as b_2
import com.google.android.gms.internal.measurement.K5_2
import com.google.android.gms.internal.measurement.N5_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.internal.measurement.v5_2
import com.google.android.gms.internal.measurement.w5_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as e_2
import java.util.Locale

class KindedHexCodec constructor(@JvmField val kind: Int): Factory, g_2<Any?, Any?> {
    override fun get(): Any = when(kind){
        KIND_ZERO -> (w5_2.b.get() as v5_2).b()
        KIND_PRIMARY -> (r5_2.b.get() as u5_2).b()
        else -> (K5_2.b.get() as N5_2).e()
    }
    
    companion object {
        private const val KIND_ZERO    = 0

        private const val KIND_PRIMARY = 1

        @JvmStatic
        fun decodeHex(hex: String): ByteArray {
            val len = hex.length
            // Odd lengths are rejected before parsing starts, so the loop can always read hex[i +
            // 1]. An empty string returns an empty array.
            if (len % 2 != 0) throw IllegalArgumentException("purported base16 string has odd number of characters")
            val byteArray = ByteArray(len / 2)
            var i = 0

            while (i < len) {
                val leftDigit  = Character.digit(hex[i]    , 16)
                val rightDigit = Character.digit(hex[i + 1], 16)

                if (leftDigit == -1 || rightDigit == -1)
                    throw IllegalArgumentException("purported base16 string has illegal char")

                // The left digit is the high nibble, so "7F" gives 7 shl 4 + 15 = 127, and "FF"
                // gives 255, which toByte stores as -1.
                byteArray[i / 2] = ((leftDigit shl 4) + rightDigit).toByte()
                i += 2
            }

            return byteArray
        }
    
        @JvmStatic
        fun encodeHex(bytes: ByteArray): String {
            val builder = StringBuilder()
            
            for (byte in bytes){
                // toHexString drops leading zeros, so a byte below 0x10 gets a padding zero: byte
                // 10 becomes "0" + "a". Masking with 0xFF stops a negative byte such as -1 from
                // printing as "ffffffff".
                if((byte.toInt() and 0xF0) == 0) builder.append("0")
                builder.append(Integer.toHexString(byte.toInt() and 0xFF))
            }

            return builder.toString().uppercase(Locale.ENGLISH)
        }
    
        // Last value actually reached when stepping from `from` towards `last`
        @JvmStatic
        fun adjustLastIndex(from: Int, last: Int, step: Int): Int {
            // Non-negative remainder
            fun remainder(value: Int, divisor: Int): Int {
                // Kotlin's % keeps the sign of value, so -1 % 3 is -1. Adding the divisor maps it
                // to 2, which keeps every result in 0 until divisor.
                val r = value % divisor
                return if (r < 0) r + divisor else r
            }
            
            return when {
                // Example: from 0, last 10, step 3 gives remainder(10, 3) = 1 and remainder(0, 3)
                // = 0, so the result is 10 - 1 = 9, the last of 0, 3, 6, 9. The outer remainder
                // keeps a negative difference in range. When from is not below last, last comes
                // back unchanged.
                step > 0 -> if (from < last) last - remainder(remainder(last, step) - remainder(from, step), step) else last
                // This mirrors the case above for negative steps: from 10, last 0, step -3 gives 0
                // + remainder(1 - 0, 3) = 1, the last of 10, 7, 4, 1.
                step < 0 -> if (from > last) last + remainder(remainder(from, -step) - remainder(last, -step), -step) else last
                else -> throw IllegalArgumentException("Step is zero.")
            }
        }
    
        @JvmStatic
        fun failWithMessage(message: String) { throw IllegalArgumentException(message) }
    }

    override fun apply(o: Any?): Any? = o as ByteArray

    fun computeVarianceProjection(typeParameter: d0_2 , typeAttr: a_2 , typeParameterUpperBoundEraser: s0_2 , erasedUpperBound: K_2): t0_2 {
        if (typeAttr !is a_2) return v0_2(F0_2.OUT_VARIANCE, erasedUpperBound)
        val newAttr = if (!typeAttr.c) a_2.a(typeAttr, b_2.INFLEXIBLE, false, null, null, 61) else typeAttr
    
        // Ordinals 0 and 1 share one path. Ordinal 2 always gives an invariant projection of
        // erasedUpperBound, and any other ordinal throws.
        return when(newAttr.b.ordinal){
            0 , 1 -> 
                when{
                    !typeParameter.F().b -> v0_2(F0_2.INVARIANT, e_2.e(typeParameter).nothingType)
                    erasedUpperBound.E0().parameters.isNotEmpty() -> v0_2(F0_2.OUT_VARIANCE, erasedUpperBound)
                    else -> C0_2.k(typeParameter, newAttr)
                }
            2 -> v0_2(F0_2.INVARIANT, erasedUpperBound)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
