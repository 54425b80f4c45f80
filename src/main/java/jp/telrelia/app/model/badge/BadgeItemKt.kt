/*
 * Copies the receiver's badge counts into a BadgeResult, letting each non-null argument replace
 * its matching count.
 */
package jp.telrelia.app.model.badge

fun BadgeResponseInterface.toBadgeResult(
    review: Int? = null,
    onestop: Int? = null,
    taxReturn: Int? = null,
    donationCertificate: Int? = null,
    donationHistory: Int? = null,
    news: Int? = null,
    cart: Int? = null,
    atokaraCart: Int? = null,
    atokaraFavorite: Int? = null
): BadgeResult {
    // Only null falls back, so toBadgeResult(cart = 0) sets cart to 0 while the other eight counts
    // stay as received.
    return BadgeResult(
        review = review ?: this.review,
        onestop = onestop ?: this.onestop,
        taxReturn = taxReturn ?: this.taxReturn,
        donationCertificate = donationCertificate ?: this.donationCertificate,
        donationHistory = donationHistory ?: this.donationHistory,
        news = news ?: this.news,
        cart = cart ?: this.cart,
        atokaraCart = atokaraCart ?: this.atokaraCart,
        atokaraFavorite = atokaraFavorite ?: this.atokaraFavorite,
    )
}
