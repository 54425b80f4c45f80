package app.navigation

import android.content.res.Resources
import java.io.Serializable
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/**
 * One page of the review list's filtering screen: a top-level condition, or the children of the
 * region, prefecture, category group or category chosen on the page before.
 */
sealed class FilteringCondition : Serializable {
    /** The page title: the condition's own label at the top level, the chosen parent's name below. */
    abstract fun getLabel(resources: Resources): String?

    /** The parameter that the rows of this page set. */
    abstract fun getParameterName(): FilteringConditionParameterName

    /** The parent's parameter, which the page's "select all" row sets; null at the top level. */
    open fun groupParameterName(): FilteringConditionParameterName? = null

    /** The parent's value for the "select all" row; null at the top level. */
    open fun toMapValue(): FilteringConditionMapValue? = null

    object RatingAllCondition : FilteringCondition() {
        override fun getLabel(resources: Resources): String = resources.getString(R.string.review_filtering_rating)
        override fun getParameterName() = FilteringConditionParameterName.RATING
    }

    object AllCategoryGroupsCondition : FilteringCondition() {
        override fun getLabel(resources: Resources): String = resources.getString(R.string.review_filtering_category)
        override fun getParameterName() = FilteringConditionParameterName.CATEGORY_GROUP_ID
    }

    object RegionAllCondition : FilteringCondition() {
        override fun getLabel(resources: Resources): String = resources.getString(R.string.review_filtering_area)
        override fun getParameterName() = FilteringConditionParameterName.REGION_ID
    }

    object PriceRangeAllCondition : FilteringCondition() {
        override fun getLabel(resources: Resources): String = resources.getString(R.string.review_filtering_price)
        override fun getParameterName() = FilteringConditionParameterName.PRICE_RANGE_ID
    }

    object FavoriteProductCondition : FilteringCondition() {
        override fun getLabel(resources: Resources): String = resources.getString(R.string.review_filtering_favorite)
        override fun getParameterName() = FilteringConditionParameterName.FAVORITE_PRODUCT
    }

    /** The prefectures of a region. */
    data class PrefectureCondition(val regionId: String, val name: String) : FilteringCondition() {
        override fun getLabel(resources: Resources) = name
        override fun getParameterName() = FilteringConditionParameterName.PREF_ID
        override fun groupParameterName() = FilteringConditionParameterName.REGION_ID
        override fun toMapValue() = FilteringConditionMapValue(regionId, name)
    }

    /** The municipalities of a prefecture. */
    data class ShopCondition(val regionId: String, val prefectureId: String, val name: String) : FilteringCondition() {
        override fun getLabel(resources: Resources) = name
        override fun getParameterName() = FilteringConditionParameterName.SHOP_ID
        override fun groupParameterName() = FilteringConditionParameterName.PREF_ID
        override fun toMapValue() = FilteringConditionMapValue(prefectureId, name)
    }

    /** The categories of a category group. */
    data class CategoryGroupCondition(val categoryGroupId: String, val name: String) : FilteringCondition() {
        override fun getLabel(resources: Resources) = name
        override fun getParameterName() = FilteringConditionParameterName.CATEGORY_ID
        override fun groupParameterName() = FilteringConditionParameterName.CATEGORY_GROUP_ID
        override fun toMapValue() = FilteringConditionMapValue(categoryGroupId, name)
    }

    /** The sub-categories of a category. */
    data class CategoryCondition(val categoryGroupId: String, val categoryId: String, val name: String) : FilteringCondition() {
        override fun getLabel(resources: Resources) = name
        override fun getParameterName() = FilteringConditionParameterName.CATEGORY_ID
        override fun groupParameterName() = FilteringConditionParameterName.CATEGORY_ID
        override fun toMapValue() = FilteringConditionMapValue(categoryId, name)
    }
}
