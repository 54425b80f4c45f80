/*
 * Turns the optional filtering-condition response into the list rows for one filter screen, picked
 * by the FilteringCondition given at construction. Top-level conditions pass a whole response list
 * to combineItems, which puts a no-selection row first. Nested category and region conditions look
 * up their parent entries by id and pass the matched children to buildChildItems. A missing
 * response or an unmatched id never throws; it only yields fewer rows.
 */
package app.reviewfilter

import android.content.Context
import app.callbacks.FilterConditionRow
import app.mapper.RxUtils
import app.navigation.FilteringCondition
import com.gojuno.koptional.Optional as Event
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionItem
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse

/**
 * Implements Function1, so an instance can be passed directly wherever a function from the
 * optional response to rows is expected; context is read only to build the favorite-product item
 * from resources.
 */
class ReviewListFilterMapper(
    val filterCondition: FilteringCondition,
    viewModel: ReviewListFilterViewModel,
    val context: Context
) : Function1<Event<ReviewListFilteringConditionResponse>, List<FilterConditionRow>> {

    override fun invoke(p1: Event<ReviewListFilteringConditionResponse>): List<FilterConditionRow> {
        // An empty optional becomes null here, and every branch reads it through safe calls, so
        // RatingAllCondition with no response yields just the no-selection row.
        val response = p1.toNullable()
        // Binding the condition to c lets each branch read its ids after the smart cast; with no
        // else branch, the listed cases must cover every FilteringCondition for this expression to
        // compile.
        return when (val c = filterCondition) {
            is FilteringCondition.RatingAllCondition ->
                ReviewListFilterViewModel.combineItems(
                    response?.ratingList,
                    setOf(FilteringConditionParameterName.RATING)
                )
            is FilteringCondition.AllCategoryGroupsCondition ->
                ReviewListFilterViewModel.combineItems(
                    response?.categoryGroupList,
                    setOf(
                        FilteringConditionParameterName.CATEGORY_GROUP_ID,
                        FilteringConditionParameterName.CATEGORY_ID
                    )
                )
            is FilteringCondition.CategoryGroupCondition ->
                ReviewListFilterViewModel.buildChildItems(
                    response?.categoryGroupList?.firstOrNull { it.value == c.categoryGroupId }?.children
                        ?: emptyList(),
                    c
                )
            is FilteringCondition.CategoryCondition -> {
                // Two-level walk: the first group whose value equals categoryGroupId, then its
                // first child whose value equals categoryId, then that child's children; a group
                // found but a category id absent leaves this null.
                val children = response?.categoryGroupList
                    ?.firstOrNull { it.value == c.categoryGroupId }
                    ?.children
                    ?.firstOrNull { it.value == c.categoryId }
                    ?.children
                ReviewListFilterViewModel.buildChildItems(
                    children ?: emptyList(),
                    c
                )
            }
            is FilteringCondition.RegionAllCondition ->
                ReviewListFilterViewModel.combineItems(
                    response?.regionList,
                    setOf(
                        FilteringConditionParameterName.REGION_ID,
                        FilteringConditionParameterName.PREF_ID,
                        FilteringConditionParameterName.SHOP_ID
                    )
                )
            is FilteringCondition.PrefectureCondition ->
                ReviewListFilterViewModel.buildChildItems(
                    response?.regionList?.firstOrNull { it.value == c.regionId }?.children
                        ?: emptyList(),
                    c
                )
            is FilteringCondition.ShopCondition -> {
                // Same walk over regions: region by regionId, then prefecture by prefectureId,
                // holding that prefecture's children; any miss along the chain gives null, which
                // becomes an empty list below.
                val prefectures = response?.regionList
                    ?.firstOrNull { it.value == c.regionId }
                    ?.children
                    ?.firstOrNull { it.value == c.prefectureId }
                    ?.children
                ReviewListFilterViewModel.buildChildItems(
                    prefectures ?: emptyList(),
                    c
                )
            }
            is FilteringCondition.PriceRangeAllCondition ->
                ReviewListFilterViewModel.combineItems(
                    response?.priceList,
                    setOf(FilteringConditionParameterName.PRICE_RANGE_ID)
                )
            is FilteringCondition.FavoriteProductCondition ->
                ReviewListFilterViewModel.combineItems(
                    RxUtils.singletonListOf(ReviewListFilteringConditionItem.FavoriteProduct(context.resources)),
                    setOf(FilteringConditionParameterName.FAVORITE_PRODUCT)
                )
        }
    }
}
