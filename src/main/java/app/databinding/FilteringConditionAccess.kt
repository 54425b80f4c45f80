package app.databinding

import app.events.HomeViewModelContract

/** The filter conditions of the Telrelia history on show, as the history list's binding reads them. */
class FilteringCondition(private val store: HomeViewModelContract) {
    /** The conditions map the history's requests send (queryParameters), null before any is set. */
    val conditionMap = ConditionMap(store)

    class ConditionMap(private val store: HomeViewModelContract) {
        fun get(): Any? = store.queryParameters().value
    }
}

fun HomeViewModelContract.filteringCondition() = FilteringCondition(this)
