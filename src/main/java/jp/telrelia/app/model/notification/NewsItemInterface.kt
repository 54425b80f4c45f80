/*
 * Describes one news item: ID, timestamp, icon, optional title and link, and nullable
 * donation-certificate details. The read flag is its only mutable member, so it can change after
 * the item is loaded.
 */
package jp.telrelia.app.model.notification

import org.threeten.bp.LocalDateTime

interface NewsItemInterface {
    /**
     * お知らせID
     */
    val newsId: Long

    /**
     * お知らせ日付
     */
    val newsDate: LocalDateTime

    /**
     * アイコンURL
     */
    val iconUrl: String?

    /**
     * アイコンタイプ
     */
    val iconType: NotificationIcon

    /**
     * お知らせタイトル
     */
    val newsTitle: String?

    /**
     * リンクURL
     */
    val url: String?

    /**
     * アプリ内で既読済みか
     */
    var readFlg: Boolean

    /**
     * 寄附証明書のお知らせ詳細情報
     */
    val donationCertificate: NewsDonationCertificateItemInterface?
}
