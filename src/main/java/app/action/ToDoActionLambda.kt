package app.action

import app.result.Result
import app.todo.ToDoActionCreator
import jp.telrelia.app.api.error.ApiException

/** Kind 0 (and any other): a failed to-do request of the given year becomes a failure Result. */
class ToDoActionLambda(val actionCreator: ToDoActionCreator, val kind: Int, val year: String) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> actionCreator.dispatch(Result.Failure(ApiException.of(p1 as Throwable)))
        }
    }
}
