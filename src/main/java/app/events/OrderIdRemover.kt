package app.events

/**
 * The current set and orderId are passed to S_2.k, and the result replaces the relay's value.
 */
class OrderIdRemover(@JvmField val store: AppStore, @JvmField val orderId: Long) : Function1<Unit, Unit> {
    override fun invoke(arg: Unit): Unit {
        val relay = store.donationIdSet()
        val current = relay.a.get()
        // Nothing is written while the relay holds no value yet.
        if (current != null) {
            relay.accept(app.collections2.S_2.k(current as Set<Long>, orderId))
        }
        return Unit
    }

}
