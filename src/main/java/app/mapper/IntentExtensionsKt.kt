/*
 * Reads a Serializable extra through the typed lookup on API 33 and later and an unchecked cast
 * before that; a missing extra yields null.
 */
package app.mapper

import android.content.Intent
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, c: Class<T>): T? {
    val serializableExtra: Serializable?
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        serializableExtra = this.getSerializableExtra(key, c)
    } else {
        serializableExtra = this.getSerializableExtra(key) as? T
    }
    return serializableExtra as? T
}
