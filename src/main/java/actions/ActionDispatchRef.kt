package actions

import app.flux2.Action
import app.flux3.ActionRelay as Dispatcher

/**
 * Lets dispatcher.dispatch be passed as a function. Each action is forwarded unchanged.
 */
class ActionDispatchRef(val dispatcher: Dispatcher): (Action) -> Unit {
    /** The form of a bound reference to dispatcher.dispatch: arity, receiver, owner, name, signature and flags. */
    constructor(arity: Int, dispatcher: Dispatcher, owner: Class<*>, name: String, signature: String, flags: Int) : this(dispatcher)
    override fun invoke(p1: Action) {
        dispatcher.dispatch(p1)
    }
}
