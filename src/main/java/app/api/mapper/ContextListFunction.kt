/*
 * Acts as a function whose kind picks its behaviour. Kinds 0 and 1 dispatch the input as an Action
 * to the ActionRelay in value and return Unit. Any other kind joins a string list with the Context
 * in value.
 */
package app.api.mapper

import android.content.Context
import app.flux2.Action
import app.flux3.ActionRelay
import app.mapper.joinMessages

class ContextListFunction<A,R, out T>(
    val kind: Int,
    val value: Any
) : (A) -> R {

    override operator fun invoke(v: A): R {
        // A value of the wrong type for its kind throws ClassCastException.
        when (kind) {
            0 -> {
                value as ActionRelay
                value.dispatch(v as Action)
                return Unit as R
            }
            1 -> {
                value as ActionRelay
                value.dispatch(v as Action)
                return Unit as R
            }
            else -> return ((value as Context).joinMessages(v as List<String>)) as R
        }
    }
}
