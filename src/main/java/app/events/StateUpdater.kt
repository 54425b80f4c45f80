/*
 * Writes action data into AppStore by kind: 0 toggles an id in selectedIdsSecond, 1 publishes a
 * ninsho apply result, and any other kind publishes an updating result to applicationStatusResult.
 */
package app.events

import actions.OneStopAction
import actions.TransactionAction

class StateUpdater(
    private val owner: AppStore,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value0: Any?): Unit {
        return when (kind) {
            0 -> {
                // Converting through Number accepts an Int or a Long, so a Pair whose second value
                // is 5 yields 5L. If the relay holds no set, nothing is published.
                val id = ((value0 as Pair<*, *>).second as Number).toLong()
                val v = owner.selectedIdsSecond().value
                if (v != null) {
                    owner.selectedIdsSecond().accept(app.collections2.SetOps.toggleId(v, id))
                }
                Unit
            }

            1 -> {
                val value = value0 as OneStopAction.SetNinshoApplyParam
                owner.ninshoApplyResults().accept(value.result)
                Unit
            }

            else -> {
                val value = value0 as TransactionAction.SetUpdatingResult
                owner.applicationStatusResult().accept(value.result)
                Unit
            }
        }
    }
}
