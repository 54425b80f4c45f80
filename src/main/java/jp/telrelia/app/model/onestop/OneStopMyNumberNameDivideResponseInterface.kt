/*
 * Checks whether a given name matches any of the three given-name fields after both sides are
 * normalised the same way.
 */
package jp.telrelia.app.model.onestop

import java.util.Locale

interface OneStopMyNumberNameDivideResponseInterface {
    val kanjiMei: String?
    val foreignerMei: String?
    val knownAsMei: String?
    val maidenName: String?
    val kanjiMiddle: String?
    val foreignerMiddle: String?
    val kanjiSei: String?
    val foreignerSei: String?
    val knownAsSei: String?

    // 名前の確認
    fun isConfirmed(name: String): Boolean {

        // Normalises by uppercasing, removing half- and full-width spaces, then shifting
        // half-width A–Z and 0–9 by 0xFEE0 to their full-width forms, so Yamada 1 and ＹＡＭＡＤＡ１
        // compare equal.
        val thisToCompare: (String) -> String = { thisToCompare: String ->
            thisToCompare
                .uppercase(Locale.ROOT)
                .replace(WHITESPACE_REGEX, "")       // 全角&半角スペースを削除
                .map {
                    when (it) {
                        // 半角を全角に
                        in 'A'..'Z' -> (it.code + ALPHABET_HALF_TO_FULL).toChar()
                        in '0'..'9' -> (it.code + NUMBER_HALF_TO_FULL).toChar()
                        else -> it
                    }
                }
                .joinToString("")
        }

        val compareTargetName = thisToCompare(name)
        // Only kanjiMei, foreignerMei and knownAsMei are compared; null fields are skipped, so all
        // three null gives false.
        return listOf(
            kanjiMei,
            foreignerMei,
            knownAsMei,
        ).any {
            it != null && thisToCompare(it) == compareTargetName
        }
    }

    companion object {
        private const val ALPHABET_HALF_TO_FULL = 0xFEE0 // 65248
        private const val NUMBER_HALF_TO_FULL = 0xFEE0 // 65248
        private val WHITESPACE_REGEX = Regex("[ 　]")
    }

}
