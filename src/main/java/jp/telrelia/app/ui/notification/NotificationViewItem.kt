/*
 * Models the rows of the notification list as a sealed type. Two singleton placeholder rows sit
 * beside one data row that carries a news item, and each row reports its layout resource id.
 */
package jp.telrelia.app.ui.notification

import jp.telrelia.app.model.notification.NewsItemInterface

sealed class NotificationViewItem {
    abstract val layoutId: Int

    object PagingLoadingViewItem : NotificationViewItem() {
        override val layoutId: Int = 2131297335
    }

    object ReloadViewItem : NotificationViewItem() {
        override val layoutId: Int = 2131297342
    }

    data class NotificationCellViewItem(val cellItem: NewsItemInterface) : NotificationViewItem() {
        override val layoutId: Int = 2131297334
    }
}
