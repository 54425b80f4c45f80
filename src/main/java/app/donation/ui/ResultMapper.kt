/*
 * Maps one upstream value to what the screen needs. kind picks both the expected input type and
 * the conversion, and an input of the wrong type fails the cast. Kinds without their own branch
 * pass a Boolean through unchanged.
 */
package app.donation.ui

import app.api.ActionResult
import com.gojuno.koptional.Optional
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface as ScreenContent
import app.ui.state.ScreenState
import app.locale.RtoasterState
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.favorite.FavoriteValidationError
import jp.telrelia.app.api.onestop.OneStopMyNumberStartApiResponse
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging
import jp.telrelia.app.model.hasNoItem
import jp.telrelia.app.model.isLoaded

class ResultMapper(private val kind: Int) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {

        return when (kind) {
            0 -> {
                // Destructuring the Optional gives its value or null, and null yields false. So
                // the result is true only for a paging that is loaded and has no items.
                val (paging) = p1 as Optional<OtherDonationHistoryListPaging>

                paging
                    ?.let {
                        it.isLoaded && it.hasNoItem
                    }
                    ?: false
            }
            4 -> {

                val pair = p1 as Pair<*, *>

                pair.first
            }
            6 -> {

                val event = p1 as RtoasterState.Banner

                event.item
            }
            2 -> {
                val content = p1 as ScreenContent

                // Only paymentDate and paymentTotal are carried into the screen content.
                ScreenState.Content(content.paymentDate, content.paymentTotal)
            }
            5 -> {
                val result = p1 as ActionResult.Completed

                result.value
            }
            1 -> {

                val it = p1 as ApiStatusCodeError.ApiDetailError

                val error = it.error

                // A validation error is rebuilt from the wrapper's detail. Any other inner error
                // is returned as is, without the wrapper.
                if (error is ApiStatusCodeError.Validation) {
                    FavoriteValidationError.build(it.detail)
                } else {
                    error
                }
            }
            3 -> {

                val response = p1 as OneStopMyNumberStartApiResponse

                // A missing result, detail or openAgentParam throws ApiUnknownError. Inside an
                // RxJava operator such as ResultFunction's apply, that becomes an error event.
                response.result?.detail?.openAgentParam
                    ?: throw ApiUnknownError("no result.detail.open_agent_param")
            }
            else -> {

                val value = p1 as Boolean

                value
            }

        }
    }
}
