/*
 * Picks one of three action checks by kind: 0 casts to ApiResultState.BadgeUpdate, 1 tests for
 * ActionResult.FavoriteIdResult, and any other value casts to ShopAction.ShopReset.
 */
package app.events

import actions.ShopAction
import app.api.ActionResult
import app.api.flow.ApiResultState
import app.flux2.Action

class ResponseActionMapper(val kind: Int) : Function1<Action, Any> {

    /**
     * Cast branches throw ClassCastException on an action of another type, and the test branch
     * returns a boxed Boolean.
     */
    override fun invoke(action: Action): Any = when (kind) {
        0 -> action as ApiResultState.BadgeUpdate
        1 -> action is ActionResult.FavoriteIdResult
        else -> action as ShopAction.ShopReset
    }

    companion object {
        val offerCaster = ResponseActionMapper(0)

        val orderCaster = ResponseActionMapper(1)

        val pagingMatcher = ResponseActionMapper(2)
    }
}
