package app.donation.repository

import com.jakewharton.rxrelay2.Relay
import jp.telrelia.app.api.error.ApiException
import app.result.Result

/** A received-mark result paired with its order: (orderId, result, received = true). */
class DeliveryStatusMapper(val orderId: Long, val kind: Int) {
    operator fun invoke(result: Result<Unit, ApiException>): Any = Triple(orderId, result, true)
}

/** A cancelled received-mark result paired with its order: (orderId, result, received = false). */
class DeliveryCancelMapper(val orderId: Long) {
    operator fun invoke(result: Result<Unit, ApiException>): Any = Triple(orderId, result, false)
}

/** Pushes a mapped received-mark result to the repository's result relay. */
class DeliveryStatusConsumer(val kind: Int, val relay: Relay<Any>) {
    operator fun invoke(value: Any) = relay.accept(value)
}

/** Pushes a mapped cancel result to the repository's result relay. */
class DeliveryCancelConsumer(val kind: Int, val relay: Relay<Any>) {
    operator fun invoke(value: Any) = relay.accept(value)
}
