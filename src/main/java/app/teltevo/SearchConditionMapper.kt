/*
 * Converts search condition items into refine list items two levels deep: a condition becomes a
 * SecondItem and its children become ThirdItems. Every item comes out unselected, with no icon and
 * with no close icon visible.
 */
package app.teltevo

import jp.telrelia.app.model.search.SearchConditionItemInterface
import jp.telrelia.app.model.search.SearchConditionRefineType

// Children are mapped with childRefineType when it is given, otherwise with searchType.
fun SearchConditionItemInterface.toSecondItem(
    searchType: SearchConditionRefineType,
    childRefineType: SearchConditionRefineType? = null
): RefineConditionItem.SecondItem {
    // A null children list stays null rather than becoming empty, so SecondItem.children is null
    // exactly when the source had no children.
    val thirdItems = children?.map { item ->
        item.toThirdItem(childRefineType ?: searchType)
    }
    return RefineConditionItem.SecondItem(
        conditionID,
        name,
        count,
        thirdItems,
        false,
        searchType,
        null,
        false,
        false
    )
}

/**
 * Grandchildren of the source item are never read, so the result's children are always null and
 * the tree stops at this level.
 */
fun SearchConditionItemInterface.toThirdItem(
    searchType: SearchConditionRefineType
): RefineConditionItem.ThirdItem {
    return RefineConditionItem.ThirdItem(
        conditionID,
        name,
        count,
        null,
        false,
        searchType,
        null,
        false,
        false
    )
}

/** The mappings above as plain functions, for callers that name the mapper. */
object SearchConditionMapper {
    fun toSecondItem(
        item: SearchConditionItemInterface,
        type: SearchConditionRefineType,
        childType: SearchConditionRefineType? = null
    ): RefineConditionItem.SecondItem = item.toSecondItem(type, childType)

    fun toThirdItem(item: SearchConditionItemInterface, type: SearchConditionRefineType) = item.toThirdItem(type)
}
