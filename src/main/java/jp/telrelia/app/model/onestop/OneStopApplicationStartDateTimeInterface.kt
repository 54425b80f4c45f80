/*
 * Holds a one-stop application start time, checks it against a 90-minute session timeout and
 * renders it as a 17-digit timestamp. create builds an anonymous instance whose start time is
 * parsed once, when it is created.
 */
package jp.telrelia.app.model.onestop

import logging.Logger as Logger2
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

interface OneStopApplicationStartDateTimeInterface {
    val startDateTime: ZonedDateTime

    /**
     * 期限切れか
     */
    fun isSessionTimeOut(now: ZonedDateTime): Boolean {
        // Times out only strictly after 5400 seconds; at exactly start plus 90 minutes it has not
        // yet timed out.
        return startDateTime.plusSeconds(OneStopConstant.SESSION_TIMEOUT_SECONDS).isBefore(now)
    }

    val tncString: String
        get() = startDateTime.format(tncFormatter)

    companion object {
        val tncFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS")

        /**
         *
         * @param datetimeString 日時文字列(yyyyMMddHHmmssSSS)
         * @param formatter フォーマッター
         * @return 申請開始日時
         */
        fun create(datetimeString: String, formatter: DateTimeFormatter): OneStopApplicationStartDateTimeInterface {
            return object : OneStopApplicationStartDateTimeInterface {
                override val startDateTime: ZonedDateTime = try {
                    val sb = StringBuilder(datetimeString)
                    // Turns yyyyMMddHHmmssSSS text into 'yyyyMMdd HHmmssSSS', so the formatter
                    // must expect that space; text shorter than eight characters throws here.
                    sb.insert(8, " ")
                    ZonedDateTime.parse(sb.toString(), formatter)
                } catch (e: DateTimeParseException) {
                    // Logs and rethrows, so create fails with the parse exception.
                    Logger2.error(">> Text '$datetimeString' could not be parsed into DateTime. $e")
                    throw e
                }
            }
        }
    }
}
