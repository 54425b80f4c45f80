package events

import io.reactivex.functions.Consumer

/** Hands each value on to the target consumer (a relay). */
class EventForwarder(val kind: Int, val target: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> (target as Consumer<Any?>).accept(p1)
        }
    }
}
