/*
 * Describes a single review and formats its creation date with a pattern taken from the app's
 * string resources.
 */
package jp.telrelia.app.model.review

import android.content.res.Resources
import org.threeten.bp.format.DateTimeFormatter as DateFormats
import java.io.Serializable
import jp.telrelia.app.R
import org.threeten.bp.LocalDateTime

interface ReviewContentInterface : Serializable {
    val reviewId: Long
    val reviewTitle: String
    val recommendLevel: Int
    val reviewerName: String
    val comment: String
    val createDate: LocalDateTime
    /**
     * This is the only mutable member, and it may be null.
     */
    var multiSkuProductName: String?

    fun getReviewDateFormatted(resources: Resources): String =
        DateFormats.ofPattern(resources.getString(R.string.review_date_format)).format(createDate)
}
