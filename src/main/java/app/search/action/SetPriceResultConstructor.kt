/*
 * Function object that wraps the given Result in a SetPriceResult action, ready to pass to an Rx
 * map.
 */
package app.search.action

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.SearchConditionItemInterface

object SetPriceResultConstructor : (Result<List<SearchConditionItemInterface>, ApiException>) -> SearchConditionAction.SetPriceResult {
    /**
     * It holds no state, so one instance serves every stream.
     */
    override fun invoke(p1:Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction.SetPriceResult {
        return SearchConditionAction.SetPriceResult(p1)
    }
}
