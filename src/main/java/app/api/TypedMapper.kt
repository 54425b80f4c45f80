/*
 * Casts the result of a wrapped callback to a type chosen by code. As an RxJava Function, it can
 * sit directly in a map step.
 */
package app.api

import actions.OneStopAction as AppAction
import app.api.mapper.ApiResult
import app.result.Result

import io.reactivex.functions.Function

import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListResponseInterface

/**
 * Applies the wrapped mapper; the code selects the type its result is expected to have.
 */
internal class TypedMapper(
    private val code: Int,
    private val callback: (Any?) -> Any?,
) : Function<Any, Any?> {

    /**
     * Codes above 5 expect a Result. Null passes every cast since all targets are nullable, while
     * a mismatched non-null value throws ClassCastException here.
     */
    override fun apply(t: Any): Any? = when (code) {
        0 -> callback(t) as ActionResult.FavoriteIdResult?
        1 -> callback(t) as TelreliaDonationHistoryListResponseInterface?
        2 -> callback(t) as Unit?
        3 -> callback(t) as ApiResult?
        4 -> callback(t) as AppAction.SetOneStopRequestSavedResult?
        5 -> callback(t) as Boolean?
        else -> callback(t) as Result<*, *>?
    }
}
