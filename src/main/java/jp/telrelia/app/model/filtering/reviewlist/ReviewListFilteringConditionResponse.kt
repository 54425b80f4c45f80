/*
 * Holds the top-level review-list filter choices; prefectures, shops and categories are reached
 * through these items' children.
 */
package jp.telrelia.app.model.filtering.reviewlist

interface ReviewListFilteringConditionResponse {
    val categoryGroupList: List<ReviewListFilteringConditionItem.CategoryGroup>
    val regionList: List<ReviewListFilteringConditionItem.Region>
    val priceList: List<ReviewListFilteringConditionItem.Price>
    val ratingList: List<ReviewListFilteringConditionItem.Rating>
}
