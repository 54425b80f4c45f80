package app.repo.user

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.manage.ToDoCheckType
import jp.telrelia.app.model.manage.ToDoOneStopCheckResponseInterface
import jp.telrelia.app.model.manage.ToDoResponseInterface

/**
 * Each subclass stores its Result with fixed type arguments, so consumers need not handle
 * out-projections.
 */
sealed class ToDoCheckResult : Action {
    @Suppress("UNCHECKED_CAST")
    class ToDoCheckedResult(
        result: Result<out ToDoResponseInterface, out ApiException>
    ) : ToDoCheckResult() {
        /**
         * The cast only drops out-projections; erasure makes it unchecked at runtime.
         */
        val result: Result<ToDoResponseInterface, ApiException> = result as Result<ToDoResponseInterface, ApiException>
    }

    @Suppress("UNCHECKED_CAST")
    class ToDoCheckTypeResult(
        result: Result<Unit, out ApiException>,
        val checkType: ToDoCheckType,
        val checked: Boolean
    ) : ToDoCheckResult() {
        /**
         * Same cast; checkType and checked record the request that produced this result.
         */
        val result: Result<Unit, ApiException> = result as Result<Unit, ApiException>
    }

    @Suppress("UNCHECKED_CAST")
    class OneStopCheckedResult(
        result: Result<out ToDoOneStopCheckResponseInterface, out ApiException>
    ) : ToDoCheckResult() {
        val result: Result<ToDoOneStopCheckResponseInterface, ApiException> = result as Result<ToDoOneStopCheckResponseInterface, ApiException>
    }

}
