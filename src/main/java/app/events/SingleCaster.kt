/*
 * Casts an action to a fixed type by kind: TRANSACTION expects OneStopModeSet and ENTRY expects
 * SetPriceResult; any other action throws ClassCastException.
 */
package app.events

import actions.OneStopModeAction
import app.flux2.Action
import app.search.action.SearchConditionAction

class SingleCaster(val kind: Int) : Function1<Action, Any> {
    override fun invoke(p1: Action): Any = when (kind) {
        0 -> p1 as OneStopModeAction.OneStopModeSet
        else -> p1 as SearchConditionAction.SetPriceResult
    }

    companion object {
        @JvmField
        val TRANSACTION: SingleCaster = SingleCaster(0)
        @JvmField
        val ENTRY: SingleCaster = SingleCaster(1)
    }
}
