/*
 * Maps an untyped value to a result chosen by the kind given at construction: booleans read from
 * paging state, flags or pairs, and the detail part of two API responses.
 */
package app.donation.ui

import com.gojuno.koptional.Optional as Event
import app.ui.state.ScreenState
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopMyNumberNameDivideApiResponse
import jp.telrelia.app.api.review.ReviewCriteriaApiResponse
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging
import jp.telrelia.app.model.isPagingAvailable

class ResultSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val (paging) = value as Event<OtherDonationHistoryListPaging?>
                paging?.isPagingAvailable ?: false
            }
            // Kind 1 is true for any non-zero number: -3 gives true, and 0 gives false.
            1 -> {
                val number = value as Int
                number > 0 || number < 0
            }
            2 -> {
                val (loading, refreshing) = value as Pair<Boolean, Boolean>
                loading && refreshing
            }
            // A missing result or detail throws ApiUnknownError, and inside an Rx map this becomes
            // an error on the stream. Kind 5 does the same.
            3 -> {
                val body = value as OneStopMyNumberNameDivideApiResponse
                body.result?.detail ?: throw ApiUnknownError("no result")
            }
            4 -> (value as Pair<*, Boolean>).second
            5 -> {
                val body = value as ReviewCriteriaApiResponse
                body.result?.detail ?: throw ApiUnknownError("no result")
            }
            6 -> (value as app.review.ReviewAction.ReviewResult).result
            else -> value as Boolean
        }
    }
}
