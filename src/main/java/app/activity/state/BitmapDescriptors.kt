package app.activity.state

import android.graphics.Bitmap
import android.os.RemoteException
import com.google.android.gms.internal.measurement.v5_2
import com.google.android.gms.internal.measurement.w5_2
import java.io.IOException

open class BitmapDescriptors : D3.n0_2 {

    override fun a(): Any? {
        return (w5_2.b.get() as v5_2).h()
    }

    companion object {
        @JvmField
        var instance: BitmapDescriptors? = null

        @JvmField
        var descriptorFactory: t3.i_2? = null

        /**
         * Creates a bitmap descriptor from the supplied Bitmap image.
         *
         * @throws B3.f_2 if the factory call fails with a [RemoteException].
         */
        @JvmStatic
        fun toBitmapDescriptor(bitmap: Bitmap): B3.b_2 {
            return try {
                val iBitmapDescriptorFactoryDelegate = descriptorFactory
                // descriptorFactory must be assigned before this call; a null factory fails either
                // here or at the !! below.
                com.google.android.gms.common.internal.Preconditions.i(iBitmapDescriptorFactoryDelegate, "IBitmapDescriptorFactory is not initialized")
                B3.b_2(iBitmapDescriptorFactoryDelegate!!.N(bitmap))
            } catch (e: RemoteException) {
                // Only RemoteException is rewrapped; any other exception passes through unchanged.
                throw B3.f_2(e)
            }
        }

        // Checks that length elements can be taken from srcStart within srcLength
        // and placed at destStart within destLength.
        @JvmStatic
        fun checkRanges(srcStart: Int, destLength: Int, destStart: Int, length: Int, srcLength: Int) {
            // Example: srcStart 2 and length 3 pass with srcLength 5 (2 + 3 <= 5) but fail with
            // srcLength 4.
            B4.e_2.f(length >= 0)
            B4.e_2.f(srcStart >= 0)
            B4.e_2.f(destStart >= 0)
            B4.e_2.f(srcStart + length <= srcLength)
            B4.e_2.f(destStart + length <= destLength)
        }

        /**
         * Returns min(max(0, totalLength - start), length).
         */
        @JvmStatic
        fun clampLength(start: Int, length: Int, totalLength: Int): Int {
            // Example: start 8, length 5, totalLength 10 gives 2; a start at or past totalLength
            // gives 0.
            val availableSize = Math.max(0, totalLength - start)
            return Math.min(availableSize, length)
        }

        /**
         * Appends an object to the builder, using the transformer to convert it to a character sequence,
         * if available.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(
            builder: StringBuilder, value: Any?, transformer: ((Any?) -> CharSequence)?
        ) {
            // The transformer wins even for null; without one, StringBuilder appends a null value
            // as the text "null".
            if (transformer != null) {
                builder.append(transformer.invoke(value))
            } else if (value == null || value is CharSequence) {
                builder.append(value as CharSequence?)
            } else if (value is Char) {
                builder.append(value)
            } else {
                builder.append((value as Any).toString())
            }
        }
    }
}
