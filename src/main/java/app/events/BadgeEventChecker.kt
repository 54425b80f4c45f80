/*
 * Tests the type of an action, with the branch picked by kind: 0 tests for SetPaymentResult, and
 * any other kind tests for SetYear. Each answers a Boolean without throwing.
 */
package app.events

import app.flux2.Action
import app.search.action.SearchConditionAction

internal class BadgeEventChecker(val kind: Int) : Function1<Action, Any?> {
    companion object {
        val isSetPaymentResult = BadgeEventChecker(0)
        val isSetYear = BadgeEventChecker(1)
    }

    override fun invoke(value: Action): Any? {
        // Only 0 is special, so BadgeEventChecker(5) behaves like isSetYear.
        return when (kind) {
            0 -> {
                val result = value as? SearchConditionAction.SetPaymentResult != null
                result
            }
            else -> {
                val result = value as? app.flux2.Action.SetYear != null
                result
            }
        }
    }
}
