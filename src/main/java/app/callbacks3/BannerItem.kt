/*
 * Holds one banner's content and session id. Construction rejects a HOME_BANNER without a location
 * URL and derives resolvedLocationUrl: the given URL for home banners, the banner type's kind for
 * every other type.
 */
package app.callbacks3

/**
 * ## BannerItem
 *
 * A class that retains the items displayed on the banner
 *
 * ## BannerItem
 *
 * バナーとして表示する項目を保持するクラス
 */

data class BannerItem(
    val bannerType: BannerType,
    val content: String,
    val sessionId: String,
    val locationUrl: String?
) {
    val resolvedLocationUrl: String?

    init {
        when (bannerType) {
            BannerType.HOME_BANNER -> {
                // A missing URL throws IllegalArgumentException here.
                require(locationUrl != null) { "BannerType need location url" }
            }
            else -> {
            }
        }
        resolvedLocationUrl = when (bannerType) {
            BannerType.HOME_BANNER -> locationUrl
            else -> bannerType.kind
        }
    }

    /**
     * The text leaves out resolvedLocationUrl.
     */
    override fun toString(): String =
        "RtoasterBannerItem(bannerType=$bannerType, content=$content, sessionId=$sessionId, locationUrl=$locationUrl)"
}
