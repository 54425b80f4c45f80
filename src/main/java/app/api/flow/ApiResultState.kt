/*
 * Defines the closed set of actions this flow dispatches, each carrying what the store needs, such
 * as a load Result or an error with its retry flag.
 */
package app.api.flow

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.badge.BadgeResponseInterface

sealed class ApiResultState : Action {
    class ResultWrapper(val result: Result<Unit, ApiException>) : ApiResultState()
    class Flag(val value: Boolean) : ApiResultState()
    class BadgeUpdate(val result: BadgeResponseInterface) : ApiResultState()
    class BadgeSuccess(val result: BadgeResponseInterface) : ApiResultState()
    class Failure(val result: ApiException, val retryable: Boolean) : ApiResultState()
    /**
     * Idle is a class, so each instance is distinct, unlike the single Loading object.
     */
    class Idle : ApiResultState()
    object Loading : ApiResultState()
}
