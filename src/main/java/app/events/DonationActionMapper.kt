/*
 * Picks one of three action checks by kind: 0 tests for ApiResultState.Failure, 1 casts to
 * ActionResult.FavoriteIdResult, and any other value tests for
 * ShopAction.SetSalaryWarningHiddenFlag.
 */
package app.events

import actions.ShopAction
import app.api.ActionResult
import app.api.flow.ApiResultState
import app.flux2.Action

class DonationActionMapper(val kind: Int) : Function1<Action, Any> {

    override fun invoke(action: Action): Any = when (kind) {
        0 -> action is ApiResultState.Failure
        // Throws ClassCastException for any action of another type.
        1 -> action as ActionResult.FavoriteIdResult
        else -> action is ShopAction.SetSalaryWarningHiddenFlag
    }

    companion object {
        val historyMatcher = DonationActionMapper(0)

        val historyCaster = DonationActionMapper(1)

        val payloadMatcher = DonationActionMapper(2)
    }
}
