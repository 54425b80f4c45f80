/*
 * Actions carrying a timestamp API result, either a response or an ApiException; the two kinds
 * hold the same data and differ only by type, so handlers tell them apart by class.
 */
package brileto

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.timestamp.TimestampApiResponse

sealed class TimestampApiState: Action {

    data class SetOnestopAvailabilityProhibitedTime(val result : Result<TimestampApiResponse, ApiException>) : TimestampApiState()

    data class SetTimestamp(val result : Result<TimestampApiResponse, ApiException>) : TimestampApiState()

}
