/*
 * Serializable list item for another donation: message, note, order id, payment date and total.
 */
package jp.telrelia.app.model.donationhistory

import java.io.Serializable

interface OtherDonationHistoryListItemInterface: Serializable {
    val message: String
    val note: String
    val orderId: Long
    val paymentDate: String
    val paymentTotal: Long
}
