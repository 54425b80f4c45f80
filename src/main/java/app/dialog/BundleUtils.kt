package app.dialog

import android.os.Bundle

/**
 * Returns the integer mapped to key, or null if it is `-1`.
 * A missing key reads as `0`.
 */
fun Bundle.getIntOrNull(key: String): Int? {
    return getInt(key).takeUnless { it == -1 }
}

fun Bundle.putIntOrNull(key: String, value: Int?) {
    // Null is stored as -1, so a real -1 reads back as null.
    putInt(key, value ?: -1)
}
