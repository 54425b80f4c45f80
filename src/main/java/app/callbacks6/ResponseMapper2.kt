/*
 * Maps stream values for several screens, chosen by kind. It passes Booleans through, wraps
 * results into filtering or favorite actions, tests home tabs, unwraps API response details and
 * reads a shop flag. Kinds 4 and 5 return result.detail and throw ApiUnknownError when result or
 * detail is null, so the stream fails instead of emitting an empty value. ResultFilter calls this
 * class and casts whatever it returns to Boolean.
 */
package app.callbacks6

import app.api.ActionResult
import app.certificate.DonationCertificateState
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse as ConditionResult
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.favorite.FavoriteResponseInterface
import app.donationhistory.FilteringConditionAction
import app.result.Result
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopTermApiResponse
import jp.telrelia.app.api.password.reissue.EldeZaApiResponse
import jp.telrelia.app.model.home.HomeChildTab
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface

class ResponseMapper2(private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            // Boolean values pass through unchanged so a predicate can use them directly.
            0 -> p1 as Boolean
            1 -> (p1 as Result<ConditionResult, ApiException>).let { FilteringConditionAction.SetGettingConditionResult(it) }
            2 -> (p1 as Pair<FavoriteResponseInterface, Int>).let { ActionResult.FavoriteRemoveResult(it) }
            3 -> {
                val tab = p1 as HomeChildTab
                // Every home child tab maps to true except a WebView tab, which maps to false.
                tab !is HomeChildTab.WebView
            }
            4 -> {
                val response = p1 as OneStopTermApiResponse
                val result = response.result
                if (result != null) {
                    val detail = result.detail
                    if (detail != null) {
                        return detail
                    }
                }
                // The exception is reached both when result is null and when detail is null.
                throw ApiUnknownError("no result")
            }
            5 -> {
                val response = p1 as EldeZaApiResponse
                val result = response.result
                if (result != null) {
                    val detail = result.detail
                    if (detail != null) {
                        return detail
                    }
                }
                throw ApiUnknownError("no result")
            }
            6 -> p1 as Boolean
            7 -> {
                val idle = p1 as DonationCertificateState.Idle
                // Only checks that the state is Idle; any Idle state maps to null.
                null
            }
            else -> {
                val osoli = p1 as OneStopOrderListResponseInterface
                // The response maps to whether its shop allows one-stop online applications.
                osoli.shop.canOnestopOnlineApply
            }
        }
    }
}
