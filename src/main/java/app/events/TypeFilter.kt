/*
 * Tests an Action for ActionResult.FavoriteAddResult with kind 0, or for
 * TransactionAction.SetUpdatingResult with any other kind. The companion's first and second are
 * shared instances, and second matches the type StateUpdater's last branch casts to.
 */
package app.events

import actions.TransactionAction
import app.api.ActionResult
import app.flux2.Action

/**
 * フィルター用クラス
 */
class TypeFilter(private val kind: Int) : Function1<Action, Boolean> {
    override fun invoke(action: Action): Boolean {
        return when (kind) {
            0 ->                 action is ActionResult.FavoriteAddResult

            else ->                 action is TransactionAction.SetUpdatingResult


        }
    }

    companion object {
        val first = TypeFilter(0)
        val second = TypeFilter(1)

    }
}
