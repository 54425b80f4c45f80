/*
 * Holds one fetched page of favorite items with their totals, and derives an updated copy when a
 * product is taken out.
 */
package jp.telrelia.app.model.favorite

data class FavoritePageItem(
        override val favoriteCount: Int,
        val lastRequestPage: Int,
        override val maxPage: Int,
        override val favoriteItemList: List<FavoriteItemInterface>
) : FavoriteResponseInterface {
    fun removingCount(productId: Long) = favoriteItemList.filter { it.productId == productId }.size

    /**
     * Returns a new instance and leaves this one unchanged; duplicates all count, so favoriteCount
     * 10 with two entries for ID 5 becomes 8 after removed(5).
     */
    fun removed(productId: Long) = this.copy(
            favoriteCount = this.favoriteCount - removingCount(productId),
            favoriteItemList = this.favoriteItemList.filter { it.productId != productId }
    )
}
