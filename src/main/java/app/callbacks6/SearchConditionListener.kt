package app.callbacks6

import jp.telrelia.app.model.search.condition.SearchCondition

/**
 * Parent of the refine screens: a refine screen hands it the edited condition, and the parent
 * runs the search with it.
 */
interface SearchConditionListener {
    fun onSearchSubmitted(searchCondition: SearchCondition)
}
