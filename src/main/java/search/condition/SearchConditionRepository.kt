package search.condition

import io.reactivex.Single
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.model.search.SearchConditionItemInterface
import jp.telrelia.app.model.search.condition.SearchCondition

/**
 * The option lists of the refine screens, each counted over the products that the other
 * conditions of the request leave.
 */
interface SearchConditionRepository {
    fun searchAreas(request: SearchCondition): Single<List<SearchConditionItemByAreaInterface>>
    fun searchCategories(request: SearchCondition): Single<List<SearchConditionItemInterface>>
    fun searchPayments(request: SearchCondition): Single<List<SearchConditionItemInterface>>
    fun searchDeliverySettings(request: SearchCondition): Single<List<SearchConditionItemInterface>>
    fun searchPrices(request: SearchCondition): Single<List<SearchConditionItemInterface>>
    fun searchShippings(request: SearchCondition): Single<List<SearchConditionItemInterface>>
}
