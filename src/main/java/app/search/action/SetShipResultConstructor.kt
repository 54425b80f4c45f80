/*
 * Function object that wraps the given Result in a SetShipResult action, ready to pass to an Rx
 * map.
 */
package app.search.action

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.SearchConditionItemInterface

object SetShipResultConstructor : (Result<List<SearchConditionItemInterface>, ApiException>) -> SearchConditionAction.SetShipResult {
    /**
     * Both success and ApiException failure are wrapped without inspection.
     */
    override fun invoke(p1:Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction.SetShipResult {
        return SearchConditionAction.SetShipResult(p1)
    }
}
