package app.functional

import io.reactivex.functions.Consumer

/** An Rx Consumer of success values that invokes the wrapped function. */
class SuccessConsumer(val kind: Int, val handler: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            else -> handler(t)
        }
    }
}
