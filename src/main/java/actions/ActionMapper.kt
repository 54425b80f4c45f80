package actions

import app.functions.ResultUnwrapper

import io.reactivex.functions.Function

// Adapts one of several wrapped functions, chosen by kind, to an Rx Function.
class ActionMapper(val kind: Int, val delegate: Function1<*, *>) : Function<Any, Any?> {
    /**
     * The cast follows kind, so a delegate that does not match its kind throws ClassCastException.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> (delegate as RequestingInputFunction).invoke(t as jp.telrelia.app.model.onestop.OneStopRequestingInput)
            // Kinds 1, 3 and any unlisted value all unwrap a result.
            1 -> (delegate as ResultUnwrapper).invoke(t)
            2 -> (delegate as (Any) -> Any?).invoke(t)
            3 -> (delegate as ResultUnwrapper).invoke(t)
            else -> (delegate as ResultUnwrapper).invoke(t)
        }
    }
}
