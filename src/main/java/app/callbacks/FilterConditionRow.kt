package app.callbacks

import android.content.Context
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionItemInterface
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

sealed class FilterConditionRow {
    abstract fun getLabel(context: Context): String
    /**
     * This is always true, so rows are selectable unless a subclass overrides isSelectable.
     */
    val selectable = true

    open fun hasChildren() = false
    open fun isSelectable() = selectable

    data class NoSelectionItem(val parameterNames: Set<FilteringConditionParameterName>) :
            FilterConditionRow() {
        override fun getLabel(context: Context) = context.getString(R.string.select_none_item)
    }

    data class SelectAllItem(val parameterName: FilteringConditionParameterName, val value: String) :
            FilterConditionRow() {
        override fun getLabel(context: Context) = context.getString(R.string.select_all_item)
    }

    data class ConditionItem(val item: FilteringConditionItemInterface) : FilterConditionRow() {
        /**
         * Evaluated once when the row is created. An empty but non-null children list still counts
         * as having children.
         */
        private val childrenPresent = item.children != null

        override fun hasChildren() = childrenPresent
        /**
         * With a count the label shows the name and the count truncated by toInt(). Without a
         * count it shows the name alone.
         */
        override fun getLabel(context: Context) =
                item.count?.let { context.getString(R.string.conditions_result, item.name, it.toInt()) }
                ?: item.name

        /**
         * With no count the row stays selectable. A count of 3 allows selection, while 0 or less
         * blocks it.
         */
        override fun isSelectable() = item.count?.let { it.toInt() > 0 } ?: true
    }
}
