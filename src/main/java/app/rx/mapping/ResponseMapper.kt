/*
 * Maps one untyped stream value to another by kind. Each case casts p1 to the type it expects, so
 * any other input throws ClassCastException. Kind 0 reports a loaded but empty history, kind 2
 * wraps a card verification result as an action, kind 3 converts a ship list response into search
 * condition items, kind 4 unwraps a Result.Success, and the fallback takes a Pair's first value.
 */
package app.rx.mapping

import actions.AgentResultAction
import app.result.Result
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.search.condition.ShipListApiResponse
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.isLoaded
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult
import jp.telrelia.app.model.search.toSearchConditionItem

class ResponseMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // true when the history has been loaded and is empty
                val paging = (p1 as com.gojuno.koptional.Optional<*>).toNullable() as TelreliaDonationHistoryListPaging?
                paging != null && paging.isLoaded && paging.totalCount == 0
            }
            1 -> p1 as Boolean
            2 -> AgentResultAction.SetVerifyScannedCardResult(p1 as OneStopVerifyingScannedCardResult)
            3 -> {
                val response = p1 as ShipListApiResponse
                // A missing result or detail becomes ApiUnknownError, so the stream fails instead
                // of emitting an empty list.
                val detail = response.result?.detail ?: throw ApiUnknownError("no result")
                detail.shipList.map { it.toSearchConditionItem() }
            }
            4 -> (p1 as Result.Success<*>).value
            else -> (p1 as Pair<*, *>).first
        }
    }
}
