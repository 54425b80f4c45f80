/*
 * Casts any Action to SetYear, and throws ClassCastException for other types.
 */
package app.events

import app.flux2.Action

internal object StateCaster : (Action) -> app.flux2.Action.SetYear {
    override fun invoke(action: Action): app.flux2.Action.SetYear = action as app.flux2.Action.SetYear
}
