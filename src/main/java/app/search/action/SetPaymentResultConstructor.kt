/*
 * Function object that wraps the given Result in a SetPaymentResult action, ready to pass to an Rx
 * map.
 */
package app.search.action

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.SearchConditionItemInterface

object SetPaymentResultConstructor : (Result<List<SearchConditionItemInterface>, ApiException>) -> SearchConditionAction.SetPaymentResult {
    /**
     * The Result is stored as it is, with any failure included.
     */
    override fun invoke(p1:Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction.SetPaymentResult {
        return SearchConditionAction.SetPaymentResult(p1)
    }
}
