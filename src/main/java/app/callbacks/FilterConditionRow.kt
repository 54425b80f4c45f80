package app.callbacks

import android.content.Context
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionItemInterface
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/**
 * A row of a filtering-condition list: "no selection" first, then either "all" of a group or the
 * condition values themselves.
 */
sealed class FilterConditionRow {

    /** Whether the row can be chosen; a value with a zero count cannot. */
    open val isSelectable: Boolean = true

    open fun hasChildren(): Boolean = false

    abstract fun getLabel(context: Context): String

    data class ConditionItem(val item: FilteringConditionItemInterface) : FilterConditionRow() {
        override val isSelectable: Boolean
            get() = item.count != 0

        override fun hasChildren(): Boolean = !item.children.isNullOrEmpty()

        override fun getLabel(context: Context): String =
            item.count?.let { context.getString(R.string.filter_condition_with_count, item.name, it) } ?: item.name
    }

    data class SelectAllItem(val parameterName: FilteringConditionParameterName, val value: String) : FilterConditionRow() {
        override fun getLabel(context: Context): String = context.getString(R.string.filter_condition_all)
    }

    data class NoSelectionItem(val parameterNames: Set<FilteringConditionParameterName>) : FilterConditionRow() {
        override fun getLabel(context: Context): String = context.getString(R.string.filter_condition_none)
    }
}
