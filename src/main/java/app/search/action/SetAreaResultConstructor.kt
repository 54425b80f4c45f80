/*
 * Function object that wraps an area-fetch Result in a SetAreaResult action, so SearchEffect can
 * pass it directly to map.
 */
package app.search.action

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface

object SetAreaResultConstructor : (Result<List<SearchConditionItemByAreaInterface>, ApiException>) -> SearchConditionAction.SetAreaResult {
    /**
     * Success and failure alike pass through unchanged.
     */
    override fun invoke(p1:Result<List<SearchConditionItemByAreaInterface>, ApiException>): SearchConditionAction.SetAreaResult {
        return SearchConditionAction.SetAreaResult(p1)
    }
}
