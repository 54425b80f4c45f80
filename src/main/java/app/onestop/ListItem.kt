/*
 * Sealed row model for the one-stop list: a header carrying an expiration date and two totals, a
 * placeholder with no data, and a wrapper around a shop list item.
 */
package app.onestop

import jp.telrelia.app.model.onestop.OneStopShopListItemInterface

sealed class ListItem {

    /**
     * ヘッダ
     */
    data class Header(
        @JvmField
        val expirationDate: String,
        @JvmField
        val totalOrderCount: Int,
        @JvmField
        val totalBadgeCount: Int
    ) : ListItem()

    /**
     * データは持っていない
     */
    object Placeholder : ListItem()

    data class ShopListItem(
        val item: OneStopShopListItemInterface
    ) : ListItem() {
        /**
         * Returns the same object as item under a second name.
         */
        val shopListItem: OneStopShopListItemInterface get() = item
    }
}
