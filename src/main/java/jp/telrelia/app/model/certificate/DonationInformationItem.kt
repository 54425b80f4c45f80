/*
 * One donation entry with its amount, date, number, municipality and a cancellation flag.
 */
package jp.telrelia.app.model.certificate

import org.threeten.bp.LocalDate

interface DonationInformationItem {
    val donationAmount: Long
    val donationDate: LocalDate
    val donationNumber: String
    val municipality: String
    val isCanceled: Boolean
}
