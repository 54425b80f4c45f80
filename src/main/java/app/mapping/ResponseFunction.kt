package app.mapping

import io.reactivex.functions.Function

/** An Rx Function that applies the wrapped (Any?) -> Any? mapper. */
class ResponseFunction(val kind: Int, val mapper: (Any?) -> Any?) : Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        else -> mapper(t)!!
    }
}
