/*
 * Encodes a string's UTF-8 bytes as Base64 once, at construction, and keeps two forms: the
 * line-wrapped bytes and a trimmed single-line string. decode2 turns the byte form back into the
 * original text.
 */
package app.mapper

import android.util.Base64
import java.nio.charset.Charset
import java.util.regex.Pattern

class Base64Text(plain: String) {

    val encodedBytes: ByteArray

    val encodedString: String

    init {
        val charset: Charset = Charsets.UTF_8
        encodedBytes = Base64.encode(plain.toByteArray(charset), Base64.DEFAULT)

        val asStringVa = Base64.encodeToString(plain.toByteArray(charset), Base64.DEFAULT)
            .trim()

        // Base64.DEFAULT wraps lines; the string form drops the line breaks.
        val escapedNewlinePattern: java.util.regex.Pattern? =
            Pattern.compile("""\r\n|\n|\r""")
        val matcher: java.util.regex.Matcher =
            escapedNewlinePattern!!.matcher(asStringVa)
        encodedString = matcher.replaceAll("")
    }

    /**
     * Works on encodedBytes, not encodedString, so the stored bytes round-trip to the input.
     */
    private fun decode() : ByteArray {
        return Base64.decode(encodedBytes, Base64.DEFAULT)
    }

    fun decode2() : String {
        return decode().toString(Charsets.UTF_8)
    }

    companion object {
        val EMPTY = Base64Text("")
    }
}
