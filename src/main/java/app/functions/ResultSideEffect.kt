package app.functions

import app.repo.auth.ApiResultDispatcher
import app.repo.auth.ResultAction
import app.result.Result

/**
 * Side effect run on a result before it is dispatched. Kind 1: a successful login goes on to load
 * the signed-in session through the login repository.
 */
class ResultSideEffect(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> if ((value as ResultAction.ResultFailure).result is Result.Success) (target as ApiResultDispatcher).execute()
        }
    }
}
