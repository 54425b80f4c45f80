package app.repository

import app.flux2.Action
import jp.telrelia.app.model.filtering.FilteringConditionMap
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/**
 * Actions of the review list filter: one condition changed (a null mapValue clears its group), the whole condition
 * map set (FilteringConditionRemove), and the conditions cleared (FilteringConditionAdd), as the store's binder
 * (app.events.bindListEvents) routes them.
 */
sealed class FilteringConditionAction : Action {
    data class FilteringConditionUpdate(
        val parameterName: FilteringConditionParameterName,
        val mapValue: FilteringConditionMapValue?
    ) : FilteringConditionAction()

    data class FilteringConditionRemove(val condition: FilteringConditionMap) : FilteringConditionAction()

    object FilteringConditionAdd : FilteringConditionAction()
}
