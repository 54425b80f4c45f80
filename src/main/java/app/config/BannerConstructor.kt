/*
 * Wraps a banner item in the Banner home state, as a function.
 */
package app.config

import app.callbacks3.BannerItem

object BannerConstructor : Function1<BannerItem, HomeState> {
    override fun invoke(bannerItem: BannerItem): HomeState {
        return HomeState.Banner(bannerItem)
    }
}
