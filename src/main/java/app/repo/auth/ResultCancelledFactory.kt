/*
 * Singleton function that wraps a result in a new ResultCancelled action; ApiResultDispatcher maps
 * logout results with it.
 */
package app.repo.auth

import app.result.Result
import jp.telrelia.app.api.error.ApiException

object ResultCancelledFactory: (Result<Unit, ApiException>)->ResultAction.ResultCancelled {
    override operator fun invoke(result: Result<Unit, ApiException>) : ResultAction.ResultCancelled {
        return ResultAction.ResultCancelled(result)
    }
}
