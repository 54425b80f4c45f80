/*
 * Function object that wraps a category Result in a SetCategoryResult action, usable directly as
 * an Rx map function.
 */
package app.search.action

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.SearchConditionItemInterface

object SetCategoryResultConstructor : (Result<List<SearchConditionItemInterface>, ApiException>) -> SearchConditionAction.SetCategoryResult {
    /**
     * It holds no state, so one shared instance serves every call.
     */
    override fun invoke(p1:Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction.SetCategoryResult {
        return SearchConditionAction.SetCategoryResult(p1)
    }
}
