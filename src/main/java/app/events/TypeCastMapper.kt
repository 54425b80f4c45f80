/*
 * Casts an Action to Banner, which bindBannerActions only does after TypeFilterPredicate has
 * passed.
 */
package app.events

import app.flux2.Action
import app.locale.RtoasterState

internal object TypeCastMapper : (Action) -> RtoasterState.Banner {
    override fun invoke(action: Action): RtoasterState.Banner = action as RtoasterState.Banner
}
