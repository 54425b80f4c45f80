/*
 * Picks one action check by integer kind, with shared companion instances for use as stream
 * filters or casts.
 */
package app.events

import actions.TransactionAction
import app.api.mapper.ApiResult
import app.donationhistory.FilteringConditionAction
import app.flux2.Action
import app.search.paging.PageResultAction

class EventTypeSelector2(private val kind: Int) : (Action) -> Any {
    /**
     * Kinds 0 to 2 return a Boolean type test; any other kind, as CAST_C7 uses, returns the action
     * cast to PageResultAction.AddResult.
     */
    override fun invoke(action: Action): Any {
        return when (kind) {
            0 -> action is FilteringConditionAction.SetGettingConditionResult
            1 -> action is ApiResult.LongResult
            2 -> action is TransactionAction.AcquireTransactionLockResult
            else -> action as PageResultAction.AddResult
        }
    }

    companion object {
        val HEADER_FILTER = EventTypeSelector2(0)

        val RECORD_FILTER = EventTypeSelector2(1)

        val TAB_FILTER = EventTypeSelector2(2)

        val CAST_C7 = EventTypeSelector2(3)

    }
}
