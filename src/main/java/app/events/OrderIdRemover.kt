/*
 * Removes the fixed orderId from the store's donation id set and ignores its Unit argument.
 * Nothing is pushed while the set relay holds no value.
 */
package app.events

import app.mapper.RxUtils

class OrderIdRemover(@JvmField val store: AppStore, @JvmField val orderId: Long) : Function1<Unit, Unit> {
    override fun invoke(arg: Unit): Unit {
        val relay = store.donationIdSet()
        val current = RxUtils.currentValue(relay)
        if (current != null) {
            relay.accept((current as Set<Long>) - orderId)
        }
        return Unit
    }

}
