/*
 * Appends a formatted default user-agent string to a given one, and shifts hiragana characters to
 * katakana.
 */
package app.mapper

import android.content.Context
import android.os.Build
import jp.telrelia.app.R

fun appendAppVersion(context: Context, userAgent: String): String {
    val DEVICE_MODEL_NAMES = mapOf(
        "lynx" to "Pixel 7a"
    )

    val stringBuilderFactory: Function1<String, String> = { deviceName ->
        val defaultUa = context.getString(
            R.string.default_user_agent,
            "3.34.2",
            deviceName,
            Build.VERSION.RELEASE,
            ""
        )
        if (!userAgent.contains(defaultUa)) "$userAgent $defaultUa" else userAgent
    }

    // Uses the mapped model name when Build.DEVICE is a key in the map, otherwise the raw device
    // code; the suffix is appended only if userAgent lacks it, so repeated calls add it once.
    return DEVICE_MODEL_NAMES
        .get(Build.DEVICE)
        ?.let(stringBuilderFactory)
        ?: stringBuilderFactory(Build.DEVICE!!)
}

@JvmName("hiraganaToKatakanaOf")
fun String.hiraganaToKatakana(): String = hiraganaToKatakana(this)

fun hiraganaToKatakana(hiragana: String): String {
    val startPoint: Char = 'ぁ'
    val endPoint: Char = 'ん'
    // The katakana block lies 0x60 code points after the hiragana block.
    return hiragana.map { c ->
        if (c >= startPoint && c <= endPoint) {
            // For example, 'あ' U+3042 becomes 'ア' U+30A2; characters outside ぁ..ん are kept.
            c + 0x60
        } else {
            c
        }
    }.joinToString("")
}
