package app.dispatch

import app.result.Result
import app.todo.ToDoActionCreator
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.manage.ToDoResponseInterface

/** Kind 6 (and any other): hands a to-do Result to the ToDoActionCreator target. */
class DispatchLambda(val kind: Int, val target: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> (target as ToDoActionCreator).dispatch(p1 as Result<ToDoResponseInterface, ApiException>)
        }
    }
}
