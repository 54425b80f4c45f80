/*
 * Answers whether an action is a SetDelivSelectDateSettingResult for kind 0, or a
 * ResultState.AmountAfterDeduction for any other kind. The result is a Boolean from a safe cast
 * that never throws.
 */
package app.events

import app.bitmap2.ResultState
import app.flux2.Action
import app.search.action.SearchConditionAction

internal class SimpleEventChecker(val kind: Int) : Function1<Action, Any?> {
    companion object {
        val isSetDelivSelectDateSettingResult = SimpleEventChecker(0)
        val isSetAmountAfterDeduction = SimpleEventChecker(1)
    }

    override fun invoke(value: Action): Any? {
        // Only kind 0 is special, so SimpleEventChecker(2) acts like isSetAmountAfterDeduction.
        return when (kind) {
            0 -> {
                val result = value as? SearchConditionAction.SetDelivSelectDateSettingResult != null
                result
            }
            else -> {
                val result = value as? ResultState.AmountAfterDeduction != null
                result
            }
        }
    }
}
