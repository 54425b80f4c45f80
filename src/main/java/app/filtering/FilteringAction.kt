package app.filtering

import app.flux2.Action

/**
 * Requests of the review list filtering screen dispatched into the store.
 */
sealed class FilteringAction : Action {
    /** Load the filtering conditions. */
    object Load : FilteringAction()
}
