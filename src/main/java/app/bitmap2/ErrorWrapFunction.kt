/*
 * Turns any error into a ResultState.Error action, so failures reach the same handler as results.
 */
package app.bitmap2

import app.flux2.Action
import io.reactivex.functions.Function

class ErrorWrapFunction : Function<Throwable, Action> {
    override fun apply(t: Throwable): Action = ResultState.Error(t)
}
