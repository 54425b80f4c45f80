/*
 * Maps numeric icon type codes to drawable or color resource IDs.
 */
package jp.telrelia.app.model.notification

import jp.telrelia.app.R

/**
 * お知らせアイコンタイプ
 */
enum class NotificationIcon(val iconType: Int, val iconId: Int) {
    NONE(-1, R.color.transparent),
    TELRELIA(0, R.drawable.ic_notif_warn),
    DELIVERY(1, R.drawable.ic_notif_done),
    DEDYCTION(2, R.drawable.ic_notif_doing),
    ALERT(3, R.drawable.ic_notif_yellow);

    companion object {
        fun iconTypeOf(iconType: Int): NotificationIcon {
            // Unknown codes fall back to NONE, so a code of 7 yields the transparent color
            // resource.
            return values().firstOrNull { it.iconType == iconType } ?: NONE
        }
    }
}
