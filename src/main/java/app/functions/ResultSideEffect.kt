package app.functions

import app.repo.auth.ApiResultDispatcher
import app.repo.auth.ResultAction
import app.result.Result

/**
 * Side effect run on a result before it is dispatched. Kind 1: a successful login sends the
 * device's notification setting for the account now signed in (the login use case's
 * NotificationSettingViewModel); execute() is the use case's logout, which would drop the new token.
 */
class ResultSideEffect(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> if ((value as ResultAction.ResultFailure).result is Result.Success) (target as ApiResultDispatcher).errorHandler.submitNotificationSetting()
        }
    }
}
