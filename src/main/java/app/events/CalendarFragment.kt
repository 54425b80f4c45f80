package app.events

import app.mapper.RxUtils

/** Adds the order to the store's set of received orders once its "received" mark is saved. */
class CalendarFragment(@JvmField val store: AppStore, @JvmField val orderId: Long) : Function1<Unit, Unit> {
    override fun invoke(arg: Unit) {
        val relay = store.donationIdSet()
        val current = RxUtils.currentValue(relay)
        if (current != null) {
            relay.accept((current as Set<Long>) + orderId)
        }
    }
}
