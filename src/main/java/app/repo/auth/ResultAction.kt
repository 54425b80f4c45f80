/*
 * Wraps a Result<Unit, ApiException> in one of three sealed action classes, so a when over them
 * can be exhaustive without an else branch.
 */
package app.repo.auth

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.flux2.Action

sealed class ResultAction: Action {
    class ResultSuccess(val result: Result<Unit, ApiException>): ResultAction()
    class ResultFailure(val result: Result<Unit, ApiException>): ResultAction()
    class ResultCancelled(val result: Result<Unit, ApiException>): ResultAction()
}
