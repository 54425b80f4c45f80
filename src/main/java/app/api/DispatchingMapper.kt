/*
 * Casts the result of a wrapped callback to a type chosen by an integer, so the type given at
 * construction must match what the callback returns.
 */
package app.api

import actions.OneStopAction as AppAction
import app.result.Result

import io.reactivex.functions.Function

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.favorite.FavoritePageItem

/**
 * Applies the wrapped mapper; the type selects the type its result is expected to have.
 */
internal class DispatchingMapper(
    private val type: Int,
    private val callback: (Any?) -> Any?,
) : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        // A mismatch throws ClassCastException at the cast, and null passes every branch because
        // each target is nullable. Any type above 5 is treated like 1.
        return when (type) {
            0 -> callback(t) as ActionResult?
            1 -> callback(t) as List<*>?
            2 -> callback(t) as AppAction.SetLastAcceptedTermUpdateDate?
            3 -> callback(t) as FavoritePageItem?
            4 -> callback(t) as Result<*, *>?
            5 -> callback(t) as ApiException?
            else -> callback(t) as List<*>?

        }
    }
}
