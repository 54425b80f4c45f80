package app.util4

import android.os.Bundle
import org.json.JSONObject

/** The object's members as bundle values: strings, whole numbers, decimals and booleans; others as text. */
fun JSONObject.jsonToBundle(): Bundle {
    val bundle = Bundle()
    for (key in keys()) {
        when (val value = get(key)) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putLong(key, value.toLong())
            is Long -> bundle.putLong(key, value)
            is Number -> bundle.putDouble(key, value.toDouble())
            is Boolean -> bundle.putBoolean(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
    return bundle
}
