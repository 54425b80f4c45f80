/*
 * Provides a reader callback that discards an image it never asked for. Small companion helpers
 * map a code to a wire value and append to a StringBuilder.
 */
package app.util

import android.util.Log

/**
 * Closes any image that becomes available without being requested.
 */
class ImageProxyCloser : x.K_2.a_2 {

    override fun a(reader: x.K_2) {
        try {
            val closeable: AutoCloseable? = reader.a()
            // use closes the image even if logging throws; if a() returned null, the message logs
            // null and nothing is closed.
            closeable.use { image ->
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: $image")
            }
        } catch (e: IllegalStateException) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e)
        }
    }

    companion object {
        @JvmStatic
        fun toWireValue(value: Int): Int {
            // Values 1 to 5 shift down by one and 6 becomes 99; anything else throws.
            return when (value) {
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                6 -> 99
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, list: List<*>, suffix: String): String {
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendClassName(reflection: kotlin.jvm.internal.ReflectionFactory, type: Class<*>, builder: StringBuilder): String {
            builder.append(reflection.b(type))
            return builder.toString()
        }
    }
}
