package app.actions

import app.callbacks3.CallbackDispatcher
import app.flux3.ActionRelay

/**
 * The consumer callback that dispatches each action it gets to [dispatcher]; [kind] is the
 * caller's case number.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DispatchActions(kind: Int, dispatcher: ActionRelay): CallbackDispatcher =
    CallbackDispatcher(CallbackDispatcher.DISPATCH_ACTION, dispatcher)
