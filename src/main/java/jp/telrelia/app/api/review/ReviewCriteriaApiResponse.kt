/*
 * Models the review criteria API response and exposes its lists as review-list filtering
 * conditions. Moshi field names map each item's id key to value and its name key to name. Regions
 * nest prefectures, which nest shops, and category groups nest two category levels. Detail is the
 * payload that filtering code reads through ReviewListFilteringConditionResponse.
 */
package jp.telrelia.app.api.review

import com.squareup.moshi.Json as JsonName
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionItem
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse

/**
 * Status is always present, but error and result are nullable, so callers must handle a response
 * with no Detail before reading any list.
 */
data class ReviewCriteriaApiResponse
constructor(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?,
) : ApiResponseInterface<ReviewCriteriaApiResponse.Detail> {
    // All four lists are declared non-null, so each of these JSON keys is expected in every
    // successful payload.
    data class Detail(
        @JsonName(name = "rating_list")
        override val ratingList: List<RatingListItem>,
        @JsonName(name = "region_list")
        override val regionList: List<RegionListItem>,
        @JsonName(name = "category_group_list")
        override val categoryGroupList: List<CategoryGroupItem>,
        @JsonName(name = "price_list")
        override val priceList: List<PriceListItem>,
    ) : ReviewListFilteringConditionResponse
    // Bottom of the region tree: shop_id fills value and shop_name fills name, with no further
    // children.
    data class ShopListItem
    constructor(
            @JsonName(name = "shop_id")
            override val value: String,
            @JsonName(name = "shop_name")
            override val name: String,
    ) : ReviewListFilteringConditionItem.Shop
    // Middle of the region tree, between a region and its shops.
    data class PrefListItem
    constructor(
            @JsonName(name = "pref_id")
            override val value: String,
            @JsonName(name = "pref_name")
            override val name: String,
            @JsonName(name = "shop_list")
            override val children: List<ShopListItem>,
    ) : ReviewListFilteringConditionItem.Prefecture
    // Root of the region tree, reached from Detail.regionList.
    data class RegionListItem
    constructor(
            @JsonName(name = "region_id")
            override val value: String,
            @JsonName(name = "region_name")
            override val name: String,
            @JsonName(name = "pref_list")
            override val children: List<PrefListItem>,
    ) : ReviewListFilteringConditionItem.Region
    // Flat price option with no children, keyed by price_id.
    data class PriceListItem
    constructor(
            @JsonName(name = "price_id")
            override val value: String,
            @JsonName(name = "price_name")
            override val name: String,
    ) : ReviewListFilteringConditionItem.Price
    // Ratings read item_value and item_name rather than an id and name pair like the other items.
    data class RatingListItem
    constructor(
            @JsonName(name = "item_value")
            override val value: String,
            @JsonName(name = "item_name")
            override val name: String,
    ) : ReviewListFilteringConditionItem.Rating
    // Root of the category tree, reached from Detail.categoryGroupList.
    data class CategoryGroupItem
    constructor(
            @JsonName(name = "category_group_id")
            override val value: String,
            @JsonName(name = "category_group_name")
            override val name: String,
            @JsonName(name = "category_list1")
            override val children: List<CategoryList1Item>,
    ) : ReviewListFilteringConditionItem.CategoryGroup
    // Both category levels implement Category, so this level's children share the same interface
    // type as itself.
    data class CategoryList1Item
    constructor(
            @JsonName(name = "category_id1")
            override val value: String,
            @JsonName(name = "category_name1")
            override val name: String,
            @JsonName(name = "category_list2")
            override val children: List<CategoryList2Item>,
    ) : ReviewListFilteringConditionItem.Category
    data class CategoryList2Item
    constructor(
            @JsonName(name = "category_id2")
            override val value: String,
            @JsonName(name = "category_name2")
            override val name: String,
    ) : ReviewListFilteringConditionItem.Category {
        // Leaf level: never assigned, so no children are reported
        @Transient override var children: List<@JvmSuppressWildcards ReviewListFilteringConditionItem.Category>? = null
            // The private setter stops outside code from assigning children, and @Transient keeps
            // the field out of JSON mapping.
            private set
    }
}
