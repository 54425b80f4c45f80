/*
 * Handles one of two inputs chosen by kind. Kind 0 stores the result of a
 * FilteringConditionAction.SetGettingConditionResult in the donation filter relay. Any other kind
 * treats the argument as a Long and removes it from the set in selectedIdsSecond, and skips the
 * update when that relay holds no value.
 */
package app.events

import app.donationhistory.FilteringConditionAction
import app.mapper.RxUtils

class OrderIdSubscriber(@JvmField val store: AppStore, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        when (kind) {
            0 -> {
                val action = arg as FilteringConditionAction.SetGettingConditionResult
                val relay = this.store.donationFilter()
                RxUtils.acceptAsOptional(relay, action.result)
            }
            else -> {
                val value = arg as Long
                val relay = this.store.selectedIdsSecond()
                val current = RxUtils.currentValue(relay)
                if (current != null) {
                    relay.accept((current as Set<Long>) - value)
                }
            }

        }
        return Unit
    }

}
