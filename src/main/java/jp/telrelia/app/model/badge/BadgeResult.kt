/*
 * Holds the nine badge counts; because it implements BadgeResponseInterface, a result can be
 * passed back through toBadgeResult for further overrides.
 */
package jp.telrelia.app.model.badge

data class BadgeResult(
    override val review: Int,
    override val onestop: Int,
    override val taxReturn: Int,
    override val donationCertificate: Int,
    override val donationHistory: Int,
    override val news: Int,
    override val cart: Int,
    override val atokaraCart: Int,
    override val atokaraFavorite: Int
) : BadgeResponseInterface
