/*
 * Collects small static helpers: argument checking, committing preference edits, reading Result
 * values, converting display rotation to degrees and mixing hash bits. The kind field is only
 * stored.
 */
package app.util

import android.content.SharedPreferences
import android.view.TextureView
import android.view.WindowManager
import app.result.Result

class DisplayUtils(@JvmField val kind: Int) {

    companion object {
        const val KIND_DEFAULT = 0

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun commitOrApply(editor: SharedPreferences.Editor, commit: Boolean) {
            // commit() writes synchronously and its boolean outcome is discarded; apply() queues
            // the write and returns at once.
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }

        @JvmStatic
        fun getOrNull(result: Result<*, *>): Any? {
            // A Failure and a Success holding null both give null, so callers can't tell them
            // apart from the return value.
            return when (result) {
                is Result.Success<*> -> result.value
                is Result.Failure<*> -> null
            }
        }

        /**
         * Returns the rotation of the view's display in degrees.
         */
        @JvmStatic
        fun getDisplayRotationDegrees(view: TextureView): Int {
            // "window" is the system service name for WindowManager; without one the rotation is
            // reported as 0.
            val windowManager = view.context.getSystemService("window") as WindowManager?
            if (windowManager == null) {
                return 0
            }
            val rotation = windowManager.defaultDisplay.rotation
            // Maps the four Surface rotation constants to degrees, e.g. 1 gives 90; any other
            // value throws.
            return when (rotation) {
                0 -> 0
                1 -> 90
                2 -> 180
                3 -> 270
                else -> throw UnsupportedOperationException(
                    "Unsupported surface rotation constant: $rotation"
                )
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V> success(result: Result<*, *>, action: (V) -> Any?) {
            when (result) {
                is Result.Success<*> -> action.invoke(result.value as V)
                is Result.Failure<*> -> {}
            }
        }

        /** Runs action with the value of a success; a failure does nothing. */
        fun <V : Any> onSuccess(result: Result<V, *>, action: (V) -> Any?) {
            if (result is Result.Success<V>) action(result.value)
        }

        /**
         * Scrambles the bits of a hash value.
         */
        @JvmStatic
        fun mixHash(value: Int): Int {
            // Multiplies by the first constant in Long, truncates to Int, rotates left 15 bits,
            // then multiplies by the second constant and truncates again; 0 always maps to 0.
            return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }
}
