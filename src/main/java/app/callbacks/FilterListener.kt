package app.callbacks

/** Hears the row tapped in a filtering-condition list. */
interface FilterListener {
    fun onItemSelected(item: FilterConditionRow)
}
