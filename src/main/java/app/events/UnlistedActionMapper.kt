/*
 * Picks one of three action checks by kind: 0 casts to ApiResultState.Failure, 1 tests for
 * ActionResult.LongIdResult, and any other value casts to ShopAction.SetSalaryWarningHiddenFlag.
 */
package app.events

import actions.ShopAction
import app.api.ActionResult
import app.api.flow.ApiResultState
import app.flux2.Action

class UnlistedActionMapper(val kind: Int) : Function1<Action, Any> {

    /**
     * Cast branches throw ClassCastException on a mismatched action, while the test branch never
     * throws.
     */
    override fun invoke(action: Action): Any = when (kind) {
        0 -> action as ApiResultState.Failure
        1 -> action is ActionResult.LongIdResult
        else -> action as ShopAction.SetSalaryWarningHiddenFlag
    }

    companion object {
        val headerCaster = UnlistedActionMapper(0)

        val successMatcher = UnlistedActionMapper(1)

        val payloadCaster = UnlistedActionMapper(2)
    }
}
