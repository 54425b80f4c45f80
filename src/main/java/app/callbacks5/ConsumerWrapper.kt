package app.callbacks5

import io.reactivex.functions.Consumer

/** An Rx Consumer that invokes the wrapped function with each value. */
class ConsumerWrapper(val kind: Int, val handler: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            else -> handler(t)
        }
    }
}
