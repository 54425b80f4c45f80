/*
 * Holds two callbacks chosen by kind. Kind 0 sets a view's background from whether a list is
 * empty. A non-empty list gets the drawable named by value, and an empty one gets the drawable
 * named by extra, or none when extra is null. Any other kind checks a timestamp API response
 * against the prohibited periods of the year given by value. It then either blocks applying or
 * calls applyDate with the term held in extra.
 */
package app.callbacks4

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.onestop2.OneStopApplicationViewModel
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.timestamp.TimestampApiResponse
import jp.telrelia.app.model.onestop.OneStopApplicationTerm
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class OneStopTimestampFunction(private val value: Int, private val kind: Int, private val target: Any, private val extra: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val empty = (p1 as List<*>).isEmpty()
                val view = target as View
                val drawable: Drawable? = if (empty) {
                    val resId = extra as Int?
                    if (resId != null) ContextCompat.getDrawable(view.context, resId) else null
                } else {
                    // In this branch value is a drawable resource id; in the other branch it is a
                    // year compared as a string.
                    ContextCompat.getDrawable(view.context, value)
                }
                view.background = drawable
                return Unit
            }

            else -> {
                val response = p1 as TimestampApiResponse
                // A missing result or missing timestamp makes the callback throw ApiUnknownError
                // with the same message.
                val result = response.result ?: throw ApiUnknownError("no result")
                val timestamp = result.detail?.timestamp ?: throw ApiUnknownError("no result")
                // Prohibited periods that belong to the donation year.
                val prohibitedTimes = result.onestopAvailabilityProhibitedTime?.filter { it.donateYear == value.toString() }
                val term = extra as OneStopApplicationTerm
                val viewModel = target as OneStopApplicationViewModel
                // A null list and an empty list both end in applyDate; only a non-empty list is
                // checked against the timestamp.
                if (prohibitedTimes != null && prohibitedTimes.isEmpty()) {
                    viewModel.applyDate(term, timestamp)
                } else {
                    // Start and end are parsed as yyyyMMddHHmmss local times in Asia/Tokyo, and a
                    // string in another form throws a parse exception. firstOrNull stops at the
                    // first period that contains the timestamp. That period disables apply and
                    // publishes its endAt string as a message, a side effect inside the predicate.
                    val prohibitedTime = prohibitedTimes?.firstOrNull { time ->
                        val startAt = ZonedDateTime.of(LocalDateTime.parse(time.startAt, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), ZoneId.of("Asia/Tokyo"))
                        val endAt = ZonedDateTime.of(LocalDateTime.parse(time.endAt, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), ZoneId.of("Asia/Tokyo"))
                        // Only a timestamp strictly before startAt or strictly after endAt is
                        // outside, so a timestamp equal to either bound counts as prohibited.
                        if (timestamp.isBefore(startAt) || timestamp.isAfter(endAt)) {
                            false
                        } else {
                            viewModel.isApplyEnabled.accept(false)
                            viewModel.messages.accept(time.endAt.toString())
                            true
                        }
                    }
                    // applyDate runs only when no period covered the timestamp.
                    if (prohibitedTime == null) {
                        viewModel.applyDate(term, timestamp)
                    }
                }
                return Unit
            }
        }
    }

}
