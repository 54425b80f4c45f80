/*
 * Supplies the raw name, birthday and address of a card identity, plus two derived views: the name
 * split at its first full-width space, and a display form of the birthday. displayBirthday matches
 * the raw birthday against BIRTHDAY_REGEX and formats the year. It adds month and day only when
 * they form a plausible MMdd and parse; otherwise it logs the raw value and falls back to the year
 * text or 不明. The regexes and formatters are lazy companion values shared by every implementation.
 */
package jp.telrelia.app.model.onestop

import logging.Logger as Logger2
import org.threeten.bp.DateTimeException
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

interface OneStopMyNumberCardIdentity {
    val fullName : String

    val birthday : String

    val address : String

    // 氏名を全角スペースで姓と名に分割
    val fullNameDivided: Pair<String, String>
        get() {
            val spaceIndex = fullName.indexOf("　")
            return if (spaceIndex > 0) {
                Pair(fullName.substring(0, spaceIndex), fullName.substring(spaceIndex+1, fullName.length))
            } else {
                Pair(fullName, "")
            }
        }

    // マイナンバーカードの誕生日を（生年 or　生年月日 or 不明）の表示へ
    val displayBirthday: String
        get() {
            val oneStopMyNumberCardIdentity = this
            // A raw birthday not shaped as one digit, four digits, then four word characters
            // yields 不明 through the elvis at the end.
            return BIRTHDAY_REGEX.find(oneStopMyNumberCardIdentity.birthday)?.let { matchResult ->
                val year = matchResult.groups[1]?.value ?: return BIRTHDAY_UNKNOWN
                val monthDate = matchResult.groups[2]?.value ?: return BIRTHDAY_UNKNOWN

                // A year of 0000 stands for an unknown year and returns before any parsing.
                if (year == BIRTHDAY_UNKNOWN_YEAR) {
                    return BIRTHDAY_UNKNOWN
                }
                val y_str = try {
                    BIRTHDAY_YEAR_FORMAT.format(BIRTHDAY_YEAR_PARSE.parse(year))
                } catch (e: Exception) {
                    when(e) {
                        is DateTimeException, is DateTimeParseException -> {
                            Logger2.error(e, "birthday year invalid: ${oneStopMyNumberCardIdentity.birthday}")
                            return BIRTHDAY_UNKNOWN
                        }
                        else -> {
                            Logger2.error(e, "undefined error: ${oneStopMyNumberCardIdentity.birthday}")
                            return BIRTHDAY_UNKNOWN
                        }
                    }
                }
                // A month-day that is not a plausible MMdd, such as 0000, keeps only the year:
                // 119850000 gives 1985年.
                if (!BIRTHDAY_DATE_REGEX.matches(monthDate)) {
                    return y_str
                }

                return try {
                    // 119850412 parses as 19850412 and formats to 1985年4月12日; the regex lets day
                    // 39 through, so 119850239 fails here and falls back to 1985年.
                    BIRTHDAY_DATE_FORMAT.format(BIRTHDAY_DATE_PARSE.parse(year + monthDate))
                } catch (e: Exception) {
                    when(e) {
                        is DateTimeException, is DateTimeParseException -> {
                            Logger2.error(e, "birthday date invalid: ${oneStopMyNumberCardIdentity.birthday}")
                            y_str
                        }
                        else -> {
                            Logger2.error(e, "undefined error: ${oneStopMyNumberCardIdentity.birthday}")
                            return BIRTHDAY_UNKNOWN
                        }
                    }
                }
            } ?: BIRTHDAY_UNKNOWN
        }

    companion object {
        private const val BIRTHDAY_UNKNOWN = "不明"
        private const val BIRTHDAY_UNKNOWN_YEAR = "0000"
        private val BIRTHDAY_REGEX: Regex by lazy { // 先頭1桁、西暦４桁、月日４桁
            Regex("^\\d(\\d{4})(\\w{4})$")
        }
        private val BIRTHDAY_DATE_REGEX: Regex by lazy { // 月日 (MMdd)
            Regex("^(0[1-9]|1[0-2])(0[1-9]|[1-3][0-9])$")
        }
        private val BIRTHDAY_YEAR_PARSE: DateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern("uuuu")
        }
        private val BIRTHDAY_YEAR_FORMAT: DateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern("uuuu年")
        }
        private val BIRTHDAY_DATE_PARSE: DateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern("yyyyMMdd")
        }
        private val BIRTHDAY_DATE_FORMAT: DateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern("yyyy年M月d日")
        }
    }
}
