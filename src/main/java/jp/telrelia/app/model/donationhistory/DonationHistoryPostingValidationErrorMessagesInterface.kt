/*
 * Holds per-field validation error lists, any of which may be null, and joins them into one text.
 */
package jp.telrelia.app.model.donationhistory

interface DonationHistoryPostingValidationErrorMessagesInterface {
    val message: List<String>?
    val mode: List<String>?
    val note: List<String>?
    val orderId: List<String>?
    val paymentAmount: List<String>?
    val paymentDate: List<String>?

    fun donationHistoryPostingValidationErrorMessagesJoined(): String {
        // If every list is null the result is an empty string, and mode [a] with note [b] gives a
        // and b on two lines.
        return listOf(mode, orderId, paymentDate, paymentAmount, message, note).map { it ?: emptyList() }.flatten()
            .joinToString("\n")
    }
}
