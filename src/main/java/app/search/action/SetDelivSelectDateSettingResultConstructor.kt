/*
 * Function object that wraps a Result of SearchConditionItemInterface lists in a
 * SetDelivSelectDateSettingResult action, usable as an Rx map function.
 */
package app.search.action

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.SearchConditionItemInterface

object SetDelivSelectDateSettingResultConstructor : (Result<List<SearchConditionItemInterface>, ApiException>) -> SearchConditionAction.SetDelivSelectDateSettingResult {
    /**
     * It keeps no state, so the single object can be shared across streams.
     */
    override fun invoke(p1:Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction.SetDelivSelectDateSettingResult {
        return SearchConditionAction.SetDelivSelectDateSettingResult(p1)
    }
}
