package app.relay

import app.flux2.Action
import app.flux3.ActionRelay

/** Dispatches each review-list action on the loader's relay. */
class ReviewResultForwarder(private val relay: ActionRelay) : (Action) -> Unit {
    override fun invoke(action: Action) {
        relay.dispatch(action)
    }
}
