/*
 * Models each filter condition as a subtype of a sealed, Serializable class so it can travel in a
 * Bundle or Intent. Every subtype supplies a parameterName and a label; only the data classes,
 * which carry an id and name, override toMapValue and groupParameterName. The objects stand for
 * the unfiltered state of one axis and take their label from string resources. A deserialized
 * object is a new instance, so test objects with is rather than ==.
 */
package filtering

import android.content.res.Resources
import filter.FilterItem
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import java.io.Serializable

/**
 * 絞り込み条件を表す Sealed Class
 */
sealed class FilteringCondition : FilterItem, Serializable {
    /**
     * Null for every object subtype, so callers must handle null.
     */
    open fun toMapValue(): FilteringConditionMapValue? = null
    /**
     * A non-null result names the wider parameter a condition sits under, not the one it filters
     * on.
     */
    open fun groupParameterName(): FilteringConditionParameterName? = null

    /**
     * カテゴリの第一階層の絞り込み条件を表すクラスです。
     *
     * - categoryGroupId: カテゴリ(粗)のID
     * - categoryGroupName: カテゴリ（粗）の名称
     */
    data class Category1(val categoryGroupId: String, val categoryGroupName: String) : FilteringCondition() {
        /**
         * Filters on CATEGORY_ID but groups under CATEGORY_GROUP_ID; Category1("10", "Food")
         * labels "Food" and maps from "10" and "Food".
         */
        override val parameterName: FilteringConditionParameterName = FilteringConditionParameterName.CATEGORY_ID

        override fun getLabel(resources: Resources): String = categoryGroupName

        override fun toMapValue() = FilteringConditionMapValue(categoryGroupId, categoryGroupName)

        override fun groupParameterName(): FilteringConditionParameterName = FilteringConditionParameterName.CATEGORY_GROUP_ID
    }

    /**
     * カテゴリの第二階層の絞り込み条件を表すクラスです。
     *
     * - categoryGroupId: カテゴリ(粗)のID
     * - categoryId1: カテゴリ（細）のID
     * - categoryName1: カテゴリ（細）の名称
     */
    data class Category2(val categoryGroupId: String, val categoryId1: String, val categoryName1: String) : FilteringCondition(){
        /**
         * Both parameters are CATEGORY_ID; categoryGroupId feeds neither the label nor the map
         * value, only equals and hashCode.
         */
        override val parameterName: FilteringConditionParameterName = FilteringConditionParameterName.CATEGORY_ID

        override fun getLabel(resources: Resources): String = categoryName1

        override fun toMapValue() = FilteringConditionMapValue(categoryId1, categoryName1)

        override fun groupParameterName(): FilteringConditionParameterName = FilteringConditionParameterName.CATEGORY_ID
    }

    /**
     * 全カテゴリ( = categoryGroupIdで絞り込まない状態)場合
     */
    object AllCategoryGroupsCondition : FilteringCondition() {
        /**
         * Matches Category1's group parameter, so it stands for that group unfiltered; toMapValue
         * and groupParameterName stay null.
         */
        override val parameterName: FilteringConditionParameterName = FilteringConditionParameterName.CATEGORY_GROUP_ID

        override fun getLabel(resources: Resources): String = resources.getString(R.string.filtering_item_group_category)
    }

    /**
     * 全都道府県( = 都道府県で絞り込まない状態)の場合
     */
    object RegionAllCondition : FilteringCondition(){
        /**
         * Uses REGION_ID, Prefecture's group parameter, pairing with it as
         * AllCategoryGroupsCondition pairs with Category1.
         */
        override val parameterName: FilteringConditionParameterName = FilteringConditionParameterName.REGION_ID

        override fun getLabel(resources: Resources): String = resources.getString(R.string.filtering_item_group_region)
    }

    /**
     * 都道府県を表すクラスです。
     *
     * - regionId: 地方ID
     * - regionName: 地方の名称
     */
    data class Prefecture(val regionId: String, val regionName: String) : FilteringCondition() {
        /**
         * Filters on PREF_ID under the REGION_ID group, with regionId and regionName giving both
         * label and map value.
         */
        override val parameterName: FilteringConditionParameterName = FilteringConditionParameterName.PREF_ID
        override fun getLabel(resources: Resources): String = regionName
        override fun toMapValue() = FilteringConditionMapValue(regionId, regionName)
        override fun groupParameterName(): FilteringConditionParameterName = FilteringConditionParameterName.REGION_ID
    }

    /**
     * 店舗の絞り込み条件を表すクラスです。
     */
    data class Shop(val regionId: String, val prefectureId: String, val prefectureName: String) : FilteringCondition(){
        /**
         * Filters on SHOP_ID under the PREF_ID group; regionId affects only equality.
         */
        override val parameterName: FilteringConditionParameterName = FilteringConditionParameterName.SHOP_ID
        override fun getLabel(resources: Resources): String = prefectureName
        override fun toMapValue() = FilteringConditionMapValue(prefectureId, prefectureName)
        override fun groupParameterName(): FilteringConditionParameterName = FilteringConditionParameterName.PREF_ID
    }

    object PriceRangeAllCondition : FilteringCondition(){
        /**
         * Only parameterName and a resource label are set, so toMapValue and groupParameterName
         * return null.
         */
        override val parameterName: FilteringConditionParameterName = FilteringConditionParameterName.PRICE_RANGE_ID
        override fun getLabel(resources: Resources): String
            = resources.getString(R.string.filtering_item_group_price_range)
    }

    object RatingAllCondition : FilteringCondition(){
        /**
         * Same shape as PriceRangeAllCondition, with RATING as its parameter.
         */
        override val parameterName: FilteringConditionParameterName = FilteringConditionParameterName.RATING
        override fun getLabel(resources: Resources): String
                = resources.getString(R.string.filtering_item_group_rating)
    }

    object FavoriteProductCondition : FilteringCondition() {
        /**
         * The parameterName type is inferred here but is still FilteringConditionParameterName.
         */
        override val parameterName = FilteringConditionParameterName.FAVORITE_PRODUCT
        override fun getLabel(resources: Resources): String =
                resources.getString(R.string.edit_recommended_clip_list_label)

    }
}
