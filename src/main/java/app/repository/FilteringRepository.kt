package app.repository

import app.flux2.Action
import app.flux3.ActionRelay
import app.review2.ReviewFilteringConditionRepository2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * The review list filter's requests: loads the filtering conditions through api and dispatches
 * the actions made from them (and the condition changes) into the store. The subscriptions live
 * in disposables until clear().
 */
class FilteringRepository(
    val dispatcher: ActionRelay,
    val api: ReviewFilteringConditionRepository2
) {
    val disposables = CompositeDisposable()
    val actionRelay get() = dispatcher
    val actions = Consumer<Action> { dispatcher.dispatch(it) }

    fun clear() {
        disposables.clear()
    }
}
