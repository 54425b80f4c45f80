package app.filtering

import app.flux2.Action
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse

/**
 * Events of the review list filtering screen dispatched into the store.
 */
sealed class FilteringEvent : Action {
    data class ConditionLoaded(val response: ReviewListFilteringConditionResponse) : FilteringEvent()
}
