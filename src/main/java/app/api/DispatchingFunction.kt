package app.api


import io.reactivex.functions.Function

import jp.telrelia.app.model.onestop.OneStopShopOrderStatusResponseInterface

/**
 * Applies the wrapped mapper; the code selects the type its result is expected to have (codes 1, 2,
 * 4 and above 6 pass any result through).
 */
internal class DispatchingFunction(
    private val code: Int,
    private val callback: (Any?) -> Any?,
) : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        // Each cast fails with ClassCastException when the result does not match the code, while
        // null passes through.
        return when (code) {
            0 -> callback(t) as Pair<*, *>?
            1 -> callback(t) as Any?
            2 -> callback(t) as Any?
            3 -> callback(t) as OneStopShopOrderStatusResponseInterface?
            4 -> callback(t) as Any?
            5 -> {
                // Code 5 runs the callback only for its effect, discards the result and always
                // returns null.
                callback(t)
                null
            }
            6 -> callback(t) as List<*>?
            else -> callback(t) as Any?
        }
    }
}
