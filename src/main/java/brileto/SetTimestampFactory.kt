/*
 * Wraps a timestamp API result in a SetTimestamp action, for use wherever a function from that
 * result to the action is expected.
 */
package brileto

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.timestamp.TimestampApiResponse

object SetTimestampFactory : (Result<TimestampApiResponse, ApiException>) -> TimestampApiState.SetTimestamp {
    override fun invoke(p0: Result<TimestampApiResponse, ApiException>): TimestampApiState.SetTimestamp {
        return TimestampApiState.SetTimestamp(p0)
    }
}
