package app.callbacks

import filterlist.FilteringItem

/**
 * Hears the row tapped in a filtering list: a condition's value ([onItemSelected], FilterListFragment)
 * or a condition of the filter's top list ([onItemClick], [onItemLongClick]).
 */
interface FilterListener {
    fun onItemSelected(item: FilterConditionRow) {}

    fun onItemClick(item: FilteringItem.Entry) {}

    fun onItemLongClick(item: FilteringItem.Entry) {}
}
