/*
 * Models a tree of refine-search conditions as serializable list items. Each node carries an ID, a
 * display name, a count, a refine type, icon settings and optional children, which may be of any
 * subclass. The three data subclasses have the same fields, so they differ only by class. Equality
 * compares every constructor field, children included.
 */
package app.teltevo

import java.io.Serializable
import jp.telrelia.app.model.search.SearchConditionRefineType

/**
 * Base properties are open so that each subclass overrides them as data-class fields, which puts
 * them into equals, hashCode and copy.
 */
sealed class RefineConditionItem(
    open val conditionID: String,
    open val name: String?,
    open val count: Long,
    open val children: List<RefineConditionItem>?,
    open val refineType: SearchConditionRefineType,
    open val iconRes: Int?,
    open val visibleIcon: Boolean
) : SearchItem, Serializable {

    /**
     * Adds selected and visibleCloseIcon, which cannot be reached through the base type.
     */
    data class SecondItem(
        override val conditionID: String,
        override val name: String?,
        override val count: Long,
        override val children: List<RefineConditionItem>?,
        val selected: Boolean,
        override val refineType: SearchConditionRefineType,
        override val iconRes: Int?,
        override val visibleIcon: Boolean,
        val visibleCloseIcon: Boolean
    ) : RefineConditionItem(conditionID, name, count, children, refineType, iconRes, visibleIcon)

    data class ThirdItem(
        override val conditionID: String,
        override val name: String?,
        override val count: Long,
        override val children: List<RefineConditionItem>?,
        val selected: Boolean,
        override val refineType: SearchConditionRefineType,
        override val iconRes: Int?,
        override val visibleIcon: Boolean,
        val visibleCloseIcon: Boolean
    ) : RefineConditionItem(conditionID, name, count, children, refineType, iconRes, visibleIcon)

    data class GroupItem(
        override val conditionID: String,
        override val name: String?,
        override val count: Long,
        override val children: List<RefineConditionItem>?,
        val selected: Boolean,
        override val refineType: SearchConditionRefineType,
        override val iconRes: Int?,
        override val visibleIcon: Boolean,
        val visibleCloseIcon: Boolean
    ) : RefineConditionItem(conditionID, name, count, children, refineType, iconRes, visibleIcon) {

        // A shorter constructor for callers without icon data: iconRes becomes null and both icon
        // flags become false. An ArrayList is accepted here because it is a List.
        constructor(
            conditionID: String,
            name: String?,
            count: Long,
            children: ArrayList<RefineConditionItem>?,
            selected: Boolean,
            refineType: SearchConditionRefineType
        ) : this(conditionID, name, count, children, selected, refineType, null, false, false)
    }

}
