/*
 * Wraps a BannerItem in an RtoasterState.Banner when invoked; INSTANCE is one shared function
 * object for callers.
 */
package app.locale

import app.callbacks3.BannerItem

internal class BannerConstructorRef : Function1<BannerItem, RtoasterState.Banner> {
    override fun invoke(p1: BannerItem): RtoasterState.Banner {
        return RtoasterState.Banner(p1)
    }

    companion object {
        @JvmField
        val INSTANCE = BannerConstructorRef()
    }
}
