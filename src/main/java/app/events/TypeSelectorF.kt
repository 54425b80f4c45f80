/*
 * first and fourth cast to the Idle and SetShopList that TypeSelectorE tests for. second tests for
 * FavoriteRemoveResult, which TypeSelectorA.third casts to, and third tests for ResultCancelled.
 */
package app.events

import actions.ShopAction
import app.api.ActionResult
import app.api.flow.ApiResultState
import app.flux2.Action
import app.repo.auth.ResultAction

@Suppress("UNCHECKED_CAST")
internal object TypeSelectorF {
    internal val first = { it: Action ->
        it as ApiResultState.Idle
    }
    internal val second = { it: Action ->
        it is ActionResult.FavoriteRemoveResult
    }
    internal val third = { it: Action ->
        it is ResultAction.ResultCancelled
    }
    internal val fourth = { it: Action ->
        it as ShopAction.SetShopList
    }
}
