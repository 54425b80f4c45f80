package filterlist

/** A row of a filter's top list. */
sealed class FilteringItem {
    /** One condition: [kind] is what it filters by (a FilterConditionType), [label] its name, [value] the choice set, if any. */
    data class Entry(val kind: Any?, val label: String, val value: String?) : FilteringItem()
}
