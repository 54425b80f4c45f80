/*
 * Casts an Action to SearchConditionAction.SetPaymentResult for kind 0, or to
 * ResultState.AmountPaid for any other kind, and throws ClassCastException on a mismatch. The
 * companion's first and second are shared instances.
 */
package app.events

import app.flux2.Action
import app.search.action.SearchConditionAction
import app.bitmap2.ResultState

/**
 * キャスト用クラス
 */
class TypeCaster(private val kind: Int) : Function1<Action, Any> {
    override fun invoke(action: Action): Any {
        return when (kind) {

            0 ->                 action as SearchConditionAction.SetPaymentResult

            else ->                 action as ResultState.AmountPaid

        }
    }

    companion object {
        val first = TypeCaster(0)
        val second = TypeCaster(1)

    }
}
