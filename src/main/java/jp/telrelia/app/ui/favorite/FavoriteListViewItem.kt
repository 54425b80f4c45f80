/*
 * Describes each row of the favourites list, where viewType ties a row to the holder that
 * onCreateViewHolder makes for it. ReloadViewItem and PagingViewItem are singletons, so the
 * adapter finds and swaps them by equality.
 */
package jp.telrelia.app.ui.favorite

import jp.telrelia.app.api.favorite.FavoriteApiResponse

sealed class FavoriteListViewItem {
    abstract val viewType: Int

    data class FavoriteCellViewItem(
        @JvmField val cellItem: FavoriteApiResponse.FavoriteItem
    ) : FavoriteListViewItem() {
        override val viewType: Int = 2131297333
    }

    object ReloadViewItem : FavoriteListViewItem() {
        override val viewType: Int = 2131297342
    }

    object PagingViewItem : FavoriteListViewItem() {
        override val viewType: Int = 2131297335
    }
}
