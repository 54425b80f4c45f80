/*
 * Defines the actions that carry search-condition fetch outcomes, each wrapping a Result that
 * holds either the fetched item list or an ApiException, one subtype per condition kind.
 */
package app.search.action

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.model.search.SearchConditionItemInterface

/**
 * Being sealed, the subtypes can be matched exhaustively in a when expression.
 */
sealed class SearchConditionAction : Action {
    /**
     * Only the area outcome holds items grouped by area rather than plain condition items.
     */
    data class SetAreaResult(val result: Result<List<SearchConditionItemByAreaInterface>, ApiException>): SearchConditionAction()
    data class SetCategoryResult(val result: Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction()
    data class SetDelivSelectDateSettingResult(val result: Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction()
    data class SetPaymentResult(val result: Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction()
    data class SetPriceResult(val result: Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction()
    data class SetShipResult(val result: Result<List<SearchConditionItemInterface>, ApiException>): SearchConditionAction()
}
