package app.callbacks6

import io.reactivex.functions.Consumer

/**
 * Hands each value to the handler; the kind names the call site (logout's doOnEvent, the store's
 * relays).
 */
class SwitchConsumer(val kind: Int, val handler: Function1<Nothing, Any?>) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (handler as (Any?) -> Any?)(value)
    }
}
