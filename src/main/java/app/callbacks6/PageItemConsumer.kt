package app.callbacks6

import io.reactivex.functions.Consumer

/**
 * Hands each mapped result to the handler (for kind 5, the dispatcher's dispatch reference).
 */
class PageItemConsumer(val kind: Int, val handler: Function1<Nothing, Any?>) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (handler as (Any?) -> Any?)(value)
    }
}
