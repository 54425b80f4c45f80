/*
 * Converts an upstream value into a result chosen by kind, casting it to the type that branch
 * expects; a mismatched type throws ClassCastException. The branches pass a flag through, discard
 * a response as Unit, pull a field out of a response or action, or derive a Boolean from a paging
 * state or an order list.
 */
package app.todo

import app.api.ActionResult
import jp.telrelia.app.api.error.ApiUnknownError
import com.gojuno.koptional.Optional as Event
import app.search.action.SearchConditionAction
import actions.OneStopAction
import jp.telrelia.app.api.onestop.OneStopMyNumberStartApiResponse
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import jp.telrelia.app.model.password.change.PasswordUpdateResponseInterface
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging

class ResultSelectorFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as Boolean
            }
            1 -> {
                it as Boolean
            }
            2 -> {
                it as PasswordUpdateResponseInterface
                Unit
            }
            // Throws ApiUnknownError when result, detail or applyParam is null.
            3 -> {
                (it as OneStopMyNumberStartApiResponse).result?.detail?.applyParam
                    ?: throw ApiUnknownError("no result.detail.apply_param")
            }
            // The Optional is destructured into its wrapped value, and both an absent value and a
            // null hasErrorOnPaging give false.
            4 -> {
                (it as Event<*>).let { (paging) ->
                    (paging as ReviewOwnProductItemListPaging?)?.hasErrorOnPaging ?: false
                }
            }
            5 -> {
                (it as OneStopAction.SetMeltaRen).let { setMeltaRen ->
                    setMeltaRen.password
                }
            }
            6 -> {
                (it as ActionResult.RecommendationsResult).recommendItem
            }
            7 -> {
                (it as SearchConditionAction.SetPaymentResult).result
            }
            else -> {
                // true when the flag is set, or when no order is marked as duplicated
                (it as Pair<*, *>).let { (first, second) ->
                    val response = first as OneStopOrderListResponseInterface
                    // An empty orderList also gives true, since any() on it is false; for example,
                    // flag false with one duplicated order gives false.
                    when {
                        second as Boolean ->
                            true
                        else ->
                            !response.orderList.any { order ->
                                order.onestopStatus.isDuplicated
                            }
                    }
                }
            }
        }
    }
}
