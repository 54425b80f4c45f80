package app.callbacks3

/**
 * Where an Rtoaster banner is shown. The home banner is tracked at its own location URL; the
 * others are tracked at the fixed location named by [kind].
 */
enum class BannerType(val kind: String?) {
    HOME_BANNER(null),
    PRODUCT_DETAIL_BANNER("product_detail"),
    REVIEWS_BANNER("reviews"),
    FAVORITE_RECOMMEND_BANNER("favorite_recommend")
}
