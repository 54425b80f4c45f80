/*
 * Routes one action to a store relay chosen by kind: 0 forwards an open-agent result, and any
 * other kind forwards a deduction and months pair.
 */
package app.events

import actions.AgentResultAction
import app.flux2.Action
import app.home.calendar.ZenneRoAction

/**
 * Forwards agent and deduction results to the store's relays.
 */
class ErrorRelay(val owner: AppStore, val kind: Int) :
    Function1<Action, Any> {
    override fun invoke(p1: Action): Any {
        when (kind) {
            0 -> owner.ninshoResultA().accept((p1 as AgentResultAction.SetOpenAgentResult).result)
            else -> {
                // Any kind other than 0 expects a MonthlyDeductionsLoaded action, so another
                // action type throws ClassCastException here.
                val action = p1 as ZenneRoAction.MonthlyDeductionsLoaded
                owner.deductionResult().accept(Pair(action.deduction, action.months))
            }
        }
        return Unit
    }
}
