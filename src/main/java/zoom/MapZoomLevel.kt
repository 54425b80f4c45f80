package zoom

/**
 * Which level of the area tree the search map shows at a zoom: regions when zoomed out, then
 * prefectures, then municipalities (with their borders when zoomed in close).
 */
enum class MapZoomLevel {
    Region,
    Prefecture,
    Shop,
    ShopWithBorder;

    companion object {
        /** Below 4.5 regions, to 5.5 prefectures, to 9.5 municipalities, beyond with borders; NaN has no level. */
        fun fromZoom(zoom: Float): MapZoomLevel? = when {
            zoom < 4.5f -> Region
            zoom < 5.5f -> Prefecture
            zoom < 9.5f -> Shop
            zoom >= 9.5f -> ShopWithBorder
            else -> null
        }
    }
}
