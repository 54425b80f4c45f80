package app.repo.user

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.manage.ToDoCheckType

/**
 * Function object that pairs a result with its requested check type and state.
 */
class ToDoCheckMapper(val checkType: ToDoCheckType, val checked: Boolean) :
    (Result<Unit, ApiException>) -> ToDoCheckResult.ToDoCheckTypeResult {
    override fun invoke(result: Result<Unit, ApiException>): ToDoCheckResult.ToDoCheckTypeResult {
        return ToDoCheckResult.ToDoCheckTypeResult(result, checkType, checked)
    }
}
