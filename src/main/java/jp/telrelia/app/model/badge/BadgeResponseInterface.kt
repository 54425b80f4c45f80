/*
 * Nine non-null integer badge counts; BadgeResult implements this, so a result can feed
 * toBadgeResult.
 */
package jp.telrelia.app.model.badge

interface BadgeResponseInterface {
    val review: Int
    val onestop: Int
    val taxReturn: Int
    val donationCertificate: Int
    val donationHistory: Int
    val news: Int
    val cart: Int
    val atokaraCart: Int
    val atokaraFavorite: Int
}
