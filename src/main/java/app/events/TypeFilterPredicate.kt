/*
 * Returns true only for Banner actions, which guards the cast in TypeCastMapper.
 */
package app.events

import app.flux2.Action
import app.locale.RtoasterState

internal object TypeFilterPredicate : (Action) -> Boolean {
    override fun invoke(action: Action): Boolean = action is RtoasterState.Banner
}
