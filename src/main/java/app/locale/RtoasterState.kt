/*
 * RtoasterState is a sealed Action whose only case, Banner, carries a BannerItem.
 */
package app.locale

import app.callbacks3.BannerItem
import app.flux2.Action

sealed class RtoasterState : Action {
    class Banner(val item: BannerItem) : RtoasterState()
}
