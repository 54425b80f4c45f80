/*
 * Describes the review-list filter condition items as a tree. Category groups hold categories of
 * any depth, and regions hold prefectures that in turn hold shops. Price, rating, favorite-product
 * and shop items are leaves. Each type fixes its request parameter name, so a selected item pairs
 * that name with its own value.
 */
package jp.telrelia.app.model.filtering.reviewlist

import android.content.res.Resources
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionItemInterface
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

interface ReviewListFilteringConditionItem : FilteringConditionItemInterface {
    /**
     * Count defaults to null for every review-list item, and none of the nested types here
     * overrides it.
     */
    override val count: Int?
        get() = null

    /**
     * Unlike Category, a group's children list is non-null, so a group always has a list of
     * categories, possibly empty.
     */
    interface CategoryGroup : ReviewListFilteringConditionItem {
        override val children: List<Category>
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.CATEGORY_GROUP_ID
    }

    /**
     * Children are again Category, so nesting has no fixed depth. A leaf category has none (null).
     */
    interface Category : ReviewListFilteringConditionItem {
        override val children: List<Category>?
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.CATEGORY_ID
    }

    /**
     * Region narrows children to Prefecture, and Prefecture narrows them to Shop, giving a fixed
     * three-level path from region to prefecture to shop.
     */
    interface Region : ReviewListFilteringConditionItem {
        override val children: List<Prefecture>
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.REGION_ID
    }

    interface Prefecture : ReviewListFilteringConditionItem {
        override val children: List<Shop>
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.PREF_ID
    }

    interface Price : ReviewListFilteringConditionItem {
        override val children: List<FilteringConditionItemInterface>?
            get() = null
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.PRICE_RANGE_ID
    }

    interface Rating : ReviewListFilteringConditionItem {
        override val children: List<FilteringConditionItemInterface>?
            get() = null
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.RATING
    }

    /**
     * This is the only concrete class here. Its value is always the constant "1", and its display
     * name is read from string resources at construction, so building one needs a Resources
     * instance.
     */
    class FavoriteProduct(resources: Resources) : ReviewListFilteringConditionItem {
        override val children: List<FilteringConditionItemInterface>? = null
        override val parameterName: FilteringConditionParameterName =
            FilteringConditionParameterName.FAVORITE_PRODUCT
        override val value: String = "1"
        override val name: String = resources.getString(R.string.favorite_product_filter_name)
    }

    interface Shop : ReviewListFilteringConditionItem {
        override val children: List<FilteringConditionItemInterface>?
            get() = null
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.SHOP_ID
    }
}
