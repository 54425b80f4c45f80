/*
 * Casts an Action by kind and throws ClassCastException on a mismatch: kind 0 to
 * TransactionAction.AcquireTransactionLockResult, and any other kind to
 * SearchResultState.HistoryResult.
 */
package app.events

import app.flux2.Action
import app.search.result.SearchResultState
import actions.TransactionAction

class ResultCaster2(@JvmField val kind: Int) : Function1<Action, Any> {
    override fun invoke(arg: Action): Any {
        when (kind) {
            0 -> return arg as TransactionAction.AcquireTransactionLockResult
            else -> return arg as SearchResultState.HistoryResult
        }
    }

    companion object {
        @JvmField val RESULT = ResultCaster2(0)
        @JvmField val ITEM = ResultCaster2(1)
    }

}
